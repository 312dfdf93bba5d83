/*
 * Registers itself as its item view's click listener in the constructor and forwards each click,
 * with getAdapterPosition(), to the listener set later. Before a listener is set, clicks do
 * nothing, and a row being removed reports NO_POSITION.
 */
package com.dorratia.base.holder;

import android.view.View;

/**
 * Holder whose item view reports clicks, with the holder's adapter position, to one listener.
 */
public class BaseClickHolder extends BaseHolder implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;

    public BaseClickHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
