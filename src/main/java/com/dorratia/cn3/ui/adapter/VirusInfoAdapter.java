/*
 * Binds each Scan to a recycle_item_virus_info row. The title text comes from the virus_info_hint
 * format string, filled with the scan's platform and result. It turns red unless the result equals
 * "safe" ignoring case, and takes the normal title color otherwise.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.antivirus.bean.Scan;
import com.dorratia.base.adapter.BaseRvHeaderFooterAdapter;
import com.dorratia.cn3.databinding.ScanItemBinding;

public class VirusInfoAdapter extends BaseRvHeaderFooterAdapter<Scan> {

    public VirusInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.recycle_item_virus_info;
    }

    @Override
    protected int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(ViewDataBinding binding, Scan scan) {
        binding.setVariable(27, scan);
        // getResult must be non-null; any casing of "safe" counts as safe.
        if (!scan.getResult().equalsIgnoreCase("safe")) {
            ((ScanItemBinding) binding).title.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            ((ScanItemBinding) binding).title.setTextColor(context.getResources().getColor(R.color.txt_title));
        }
        // Arguments go in the order platform then result, matching the format string's
        // placeholders.
        String hint = String.format(context.getResources().getString(R.string.virus_info_hint), scan.getPlatform(), scan.getResult());
        ((ScanItemBinding) binding).title.setText(hint);
    }
}
