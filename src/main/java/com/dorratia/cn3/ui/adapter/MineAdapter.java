/*
 * Binds AdInsideData entries into list rows through a quick adapter. Each row first shows the text
 * block and hides the banner container, then fills title, content and an icon. Entries flagged as
 * native ads swap to the banner container and ask the shared AdLoader to render a native ad into
 * it.
 */
package com.dorratia.cn3.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorratia.cn3.bean.AdInsideBean;
import com.demo.kuky.thirdadpart.AdListener;
import com.demo.kuky.thirdadpart.AdLoader;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<AdInsideBean.AdInsideData, BaseViewHolder> {
    public MineAdapter(int layoutResId, List<AdInsideBean.AdInsideData> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, AdInsideBean.AdInsideData item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_title);
        TextView textContent = helper.itemView.findViewById(R.id.tv_content);
        ImageView imageView = helper.getView(R.id.iv_logo);
        ViewGroup bannerView = helper.getView(R.id.flt_banner);
        View rltContent = helper.getView(R.id.rlt_content);
        // Both containers are reset on every bind because a recycled row may still show the banner
        // from an earlier native-ad item.
        rltContent.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.GONE);
        textView.setText(item.getTitle());
        textContent.setText(item.getContent());
        helper.setVisible(R.id.view_placeholder, item.isInterval());
        // A non-empty icon URL wins over the resource id and keeps the content text visible. A
        // drawable id hides the content text. When both are absent neither branch runs, and the
        // row keeps its previous image and text visibility.
        if (!TextUtils.isEmpty(item.getIcon())) {
            com.bumptech.glide.Glide.with(imageView.getContext()).load(item.getIcon()).into(imageView);
            textContent.setVisibility(View.VISIBLE);
        } else if (item.getResId() != 0) {
            textContent.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(imageView.getContext()).load(Integer.valueOf(item.getResId())).into(imageView);
        }
        if (item.isNativeAd()) {
            rltContent.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);
            AdLoader.Companion.getInstance().showNativeAd(mContext, bannerView, "mine_native", new AdListener() {

            });
        }
    }
}
