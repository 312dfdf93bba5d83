/*
 * Shows FileBean thumbnails with a per-file checkbox and keeps the owning PhotoManagerListFragment
 * informed of the selection. Toggling a checkbox flips the bean's selected flag and calls
 * notifySelectionChanged, which reports all-selected, any-selected and the count. selectAll sets
 * every flag and rebinds, but it does not report to the fragment itself.
 */
package com.dorratia.cn3.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.ui.fragment.PhotoManagerListFragment;

import com.bumptech.glide.RequestBuilder;

import java.util.Iterator;

public final class PhotoManagerListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    private final PhotoManagerListFragment fragment;

    public PhotoManagerListAdapter(PhotoManagerListFragment fragment) {
        super(R.layout.item_photo_manager_list);
        this.fragment = fragment;
    }

    /**
     * This takes two passes. The first only detects whether anything is selected; if nothing is,
     * it reports (false, false, 0), so an empty list is never called fully selected. Otherwise, 2
     * of 3 selected gives (false, true, 2) and 3 of 3 gives (true, true, 3).
     */
    public final void notifySelectionChanged() {
        boolean noneSelected = true;
        Iterator it = getData().iterator();
        while (it.hasNext()) {
            if (((FileBean) it.next()).selected) {
                noneSelected = false;
            }
        }

        long count = 0;
        boolean allSelected = false;
        boolean anySelected = false;
        if (!noneSelected) {
            allSelected = true;
            for (FileBean next : getData()) {
                if (next.selected) {
                    count += 1;
                    anySelected = true;
                } else {
                    allSelected = false;
                }
            }
        }
        fragment.updateSelection(allSelected, anySelected, count);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FileBean fileBean) {
        if (baseViewHolder != null) {
            CharSequence filePath = fileBean.getFilePath();
            // Files without a path get no image request, so a recycled row keeps its previous
            // thumbnail.
            if (!(filePath == null || filePath.length() == 0)) {
                RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(baseViewHolder.itemView).load(fileBean.getFilePath());
                View view = baseViewHolder.itemView;
                requestBuilder.into((ImageView) view.findViewById(R.id.iv_logo));
            }
            View view2 = baseViewHolder.itemView;
            CheckBox checkBox = (CheckBox) view2.findViewById(R.id.cb_checked);
            // Setting the check from the bean on every bind keeps recycled checkboxes in step with
            // the data.
            checkBox.setChecked(fileBean.selected);
            view2 = baseViewHolder.itemView;
            ((CheckBox) view2.findViewById(R.id.cb_checked)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    fileBean.selected = !fileBean.selected;
                    notifySelectionChanged();
                }
            });
        }
    }

    public final void selectAll(boolean z) {
        Iterator it = getData().iterator();
        while (it.hasNext()) {
            ((FileBean) it.next()).selected = z;
        }
        notifyDataSetChanged();
    }
}
