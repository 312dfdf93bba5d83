/*
 * Defers a group checkbox click: onClick only captures the adapter, group item, holder and
 * checkbox, then hands them to a GroupCheckRunnable posted on the current thread's Handler, so the
 * group selection is applied after the click has been handled.
 */
package com.dorratia.cn3.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorratia.cn3.ui.adapter.holder.MicroVideoGroupItem;

class GroupCheckListener implements View.OnClickListener {
    final VideosExpandableItemAdapter adapter;
    final MicroVideoGroupItem item;
    final BaseViewHolder holder;
    final CheckBox checkBox;

    GroupCheckListener(VideosExpandableItemAdapter adapter, MicroVideoGroupItem item, BaseViewHolder holder, CheckBox checkBox) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        new Handler().post(new GroupCheckRunnable(this));
    }
}
