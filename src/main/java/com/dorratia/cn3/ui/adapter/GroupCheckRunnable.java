/*
 * Applies a group checkbox's state to the adapter, then recomputes whether every group is
 * selected.
 */
package com.dorratia.cn3.ui.adapter;

class GroupCheckRunnable implements Runnable {
    final GroupCheckListener listener;

    GroupCheckRunnable(GroupCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The position and checked state are read when the runnable runs, not at click time.
        listener.adapter.setGroupSelected(listener.item, listener.holder.getAdapterPosition(), listener.checkBox.isChecked(), listener.item.isExpanded());
        listener.adapter.updateSelectAllState();
    }
}
