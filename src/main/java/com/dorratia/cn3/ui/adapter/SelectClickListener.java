/*
 * Handles a tap on a DocumentFileAdapter row checkbox: flips that row's entry in the adapter's
 * live selection array, copies it onto the checkbox, then passes the all-selected result to the
 * adapter's selection listener if one is set.
 */
package com.dorratia.cn3.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorratia.cn3.bean.DocumentFileBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

 final class SelectClickListener implements View.OnClickListener {
    SelectClickListener(View itemView, DocumentFileAdapter adapter, DocumentFileBean item, BaseViewHolder holder) {
        this.itemView = itemView;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The position is read at tap time, not when the listener was built, and used as the index
        // into the adapter's array.
        DocumentFileAdapter.getSelectedStates(adapter)[holder.getAdapterPosition()] = !DocumentFileAdapter.getSelectedStates(adapter)[holder.getAdapterPosition()];
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        CheckBox cb_document_selected_state = view.findViewById(R.id.document_selected_state);
        Intrinsics.checkNotNullExpressionValue(cb_document_selected_state, "view.document_selected_state");
        // Setting the box from the stored flag keeps the two equal after the toggle.
        cb_document_selected_state.setChecked(DocumentFileAdapter.getSelectedStates(adapter)[holder.getAdapterPosition()]);
        Function1<Boolean, Unit> listener = adapter.getSelectionListener();
        if (listener != null) {
            // The listener gets true only when every entry is set, which includes an empty list.
            listener.invoke(DocumentFileAdapter.isAllSelected(adapter));
        }

    }

    final View itemView;

    final DocumentFileAdapter adapter;

    final BaseViewHolder holder;
}
