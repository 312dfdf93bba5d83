/*
 * Renders a sectioned photo list in which header rows (convertHead) describe a group and content
 * rows (convert) show thumbnails. In select mode, header rows show a checkbox; otherwise they show
 * a progress bar. Toggling a header checkbox flips the item's checked flag, reports its size and
 * new state to the owning fragment, and relabels the count. Expanded content rows get a shade with
 * a "+size" label; in select mode they also open the detail screen for their header. selectMode is
 * only read at bind time.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorratia.cn3.ui.activity.PhotoManagerDetailActivity;
import com.dorratia.cn3.ui.adapter.holder.JunkSectionItem;
import com.dorratia.cn3.ui.fragment.PhotoManagerFragment;

import java.util.List;

public class PhotoManagerAdapter extends BaseSectionQuickAdapter<JunkSectionItem, BaseViewHolder> {
    private PhotoManagerFragment fragment;
    private boolean selectMode = false;

    public PhotoManagerAdapter(PhotoManagerFragment fragment, List<JunkSectionItem> data) {
        super(R.layout.item_photo_list_content, R.layout.item_photo_list_head, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, JunkSectionItem item) {
        View fltShade = helper.getView(R.id.flt_shade);
        ImageView imageView = helper.getView(R.id.iv_logo);
        TextView textSize = helper.getView(R.id.tv_size);
        if (!TextUtils.isEmpty(item.t)) {
            com.bumptech.glide.Glide.with(imageView)
                    .load(item.t)
                    .into(imageView);
        }
        // The shade and click listener are reset first because rows are recycled. An unexpanded
        // item must not keep a previous item's overlay or detail-screen listener.
        fltShade.setVisibility(View.GONE);
        helper.itemView.setOnClickListener(null);
        if (item.isExpanded()) {
            fltShade.setVisibility(View.VISIBLE);
            // For an item whose size is 12, the label reads "+12".
            textSize.setText("+" + item.getSize());
            if (selectMode) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoManagerDetailActivity.class);
                        intent.putExtra("header", item.header);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                helper.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * This does not notify the adapter. The caller must trigger a rebind for visible header and
     * content rows to switch between checkbox and progress bar.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, JunkSectionItem item) {
        ImageView imageView = helper.getView(R.id.iv_logo);
        TextView textTitle = helper.getView(R.id.tv_title);
        TextView textPath = helper.getView(R.id.tv_content);
        TextView textSize = helper.getView(R.id.tv_size);
        CheckBox cbChecked = helper.getView(R.id.cb_checked);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        TextView textHidden = helper.getView(R.id.tv_tag);
        cbChecked.setChecked(false);
        textTitle.setText(item.header);
        textPath.setText(item.getPath());
        cbChecked.setChecked(item.isChecked());
        if (item.isHidden()) {
            textHidden.setVisibility(View.VISIBLE);
        } else {
            textHidden.setVisibility(View.GONE);
        }
        // The size is shown as a photo count with the 张 suffix; 12 gives "12张".
        textSize.setText(item.getSize() + "张");
        if (!TextUtils.isEmpty(item.t)) {
            com.bumptech.glide.Glide.with(imageView)
                    .load(item.t)
                    .into(imageView);
        }
        if (selectMode) {
            progressBar.setVisibility(View.GONE);
            cbChecked.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            cbChecked.setVisibility(View.GONE);
        }
        // The listener toggles the item's own flag rather than reading the checkbox. It passes the
        // size with the new state so the fragment can add or subtract it. For example, checking a
        // 12-photo group sends (12, true) and sets the label to "已选中12张".
        cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                fragment.updateSelection(item.getSize(), item.isChecked());
                if (item.isChecked()) {
                    textSize.setText("已选中" + item.getSize() + "张");
                } else {
                    textSize.setText(item.getSize() + "张");
                }
            }
        });
    }
}
