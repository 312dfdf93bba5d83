/*
 * Binds VirusEntity items into recycle_item_virus rows through a data-binding base adapter and
 * loads each app icon with Glide. Tapping the app name posts a VirusResultEvent on the default
 * EventBus. Tapping uninstall reports the item's index to the PositionListener and builds a
 * confirmation dialog. It then lets the LayoutListener fill the dialog's container, and on
 * confirmation asks SystemInfoUtil to uninstall the package. Both listeners are optional and
 * checked for null before use.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.adapter.BaseRvHeaderFooterAdapter;
import com.dorratia.cleaner.util.SystemInfoUtil;
import com.dorratia.cn3.databinding.VirusItemBinding2;
import com.dorratia.cn3.event.VirusResultEvent;
import com.dorratia.cn3.entity.VirusEntity;

import com.bumptech.glide.RequestBuilder;

public class VirusAdapter extends BaseRvHeaderFooterAdapter<VirusEntity> {

    /**
     * Holds the dialog from the latest uninstall tap; both dialog buttons read this field when
     * clicked and dismiss whatever it holds then.
     */
    private AlertDialog uninstallDialog;
    private PositionListener positionListener;
    private LayoutListener layoutListener;

    public VirusAdapter(Context context) {
        super(context);
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.recycle_item_virus;
    }

    @Override
    protected int getDataItemViewType(int position) {
        // Every data item shares view type 0 and so the single row layout.
        return 0;
    }

    @Override
    protected void bindData(ViewDataBinding binding, VirusEntity entity) {
        binding.setVariable(32, entity);
        RequestBuilder<Drawable> drawableRequestBuilder = com.bumptech.glide.Glide.with(context).load(entity.getAppDrawable(context));
        // centerCrop scales the icon to fill the view and crops the overflow.
        drawableRequestBuilder.apply(new com.bumptech.glide.request.RequestOptions().centerCrop());
        drawableRequestBuilder.into(((VirusItemBinding2) binding).appIcon);
        ((VirusItemBinding2) binding).appName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the tapped entity's index in the data together with the entity on the event bus.
                org.greenrobot.eventbus.EventBus.getDefault().post(new VirusResultEvent(indexOfData(entity), entity));
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog is built whether or not one is set.
                if (positionListener != null) {
                    positionListener.onPositionSelected(indexOfData(entity));
                }
                // Inflated with a null parent, so the dialog root's own layout params are not
                // applied.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.uninstall_dialog, null, false);
                FrameLayout flt_ad = dialogView.findViewById(R.id.flt_container);
                TextView tv_uninstall_cancel = dialogView.findViewById(R.id.uninstall_negative);
                TextView tv_uninstall = dialogView.findViewById(R.id.uninstall_positive);
                ViewGroup rl_button = dialogView.findViewById(R.id.rlt_bottom);
                rl_button.setVisibility(View.VISIBLE);
                // The container is handed over before the dialog is created and shown, so views
                // the listener adds appear in it.
                if (layoutListener != null) {
                    layoutListener.onLayoutReady(flt_ad);
                }
                tv_uninstall_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uninstallDialog.dismiss();
                    }
                });
                tv_uninstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The package name from the bound entity is passed on, and then the dialog
                        // is dismissed.
                        SystemInfoUtil.uninstallApp(context, entity.getPkgName());
                        uninstallDialog.dismiss();
                    }
                });
                // A new dialog is built on every tap, replacing the reference the buttons use.
                uninstallDialog = new AlertDialog.Builder(context).setView(dialogView).create();
                uninstallDialog.show();
            }
        };
        ((VirusItemBinding2) binding).uninstall.setOnClickListener(listener);

    }

    /**
     * Despite its name, this stores the LayoutListener that fills the dialog container.
     */
    public void setOnItemClickListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public interface LayoutListener {
        void onLayoutReady(ViewGroup viewGroup);
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }

}
