/*
 * Binds each installed app to a view_app_manage_item row and starts an uninstall of its package
 * when the button is tapped.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.adapter.BaseRvHeaderFooterAdapter;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.databinding.ItemUninstallAppBinding;
import com.dorratia.cleaner.util.SystemInfoUtil;

/** Installed apps (view_app_manage_item): icon, name, size and an uninstall button. */
public class AppManageAdapter extends BaseRvHeaderFooterAdapter<AppInfo> {

    public AppManageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.view_app_manage_item;
    }

    @Override
    protected int getDataItemViewType(int position) {
        // Every data row has the same type, so getLayoutId ignores viewType.
        return 0;
    }

    @Override
    protected void bindData(ViewDataBinding binding, final AppInfo item) {
        ItemUninstallAppBinding b = (ItemUninstallAppBinding) binding;
        // The AppInfo goes to the layout's binding for the remaining fields, while the icon and
        // size text are set directly on the views.
        b.setVariable(4, item);
        b.appIcon.setImageDrawable(item.getAppIcon());
        b.appSize.setText(item.getPkgSizeStr());
        // Rebinding a recycled row sets a new listener, so a tap always uninstalls the app
        // currently bound to that row.
        b.uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemInfoUtil.uninstallApp(context, item.getPackName());
            }
        });
    }
}
