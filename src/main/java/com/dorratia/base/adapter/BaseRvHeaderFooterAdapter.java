/*
 * Adapter base. Subclasses choose a view type per position, a layout per type, and fill each row's
 * binding in bindData. The adapter keeps its own item list, inflates rows with DataBindingUtil and
 * sends item clicks to one listener. currentPosition is shared state, written both when a row is
 * bound and when one is clicked.
 */
package com.dorratia.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding list adapter: each row is inflated from getLayoutId(viewType) and filled by
 * bindData. getCurrentPosition is the row last bound or clicked.
 */
public abstract class BaseRvHeaderFooterAdapter<T> extends RecyclerView.Adapter<BaseRvHeaderFooterAdapter.BindingHolder> {
    protected Context context;
    /**
     * setData copies into this list, so later changes to the caller's list don't show here.
     * getData returns it live, and changes made through it need a notify call.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int currentPosition = RecyclerView.NO_POSITION;

    public BaseRvHeaderFooterAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract int getDataItemViewType(int position);

    protected abstract void bindData(ViewDataBinding binding, T item);

    public void setData(List<T> list) {
        // Replaces all items and refreshes the whole list; null simply clears it.
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Matches with equals; gives -1 when the item is absent.
     */
    public int indexOfData(T item) {
        return data.indexOf(item);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getDataItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        // RecyclerView decides bind order, so after a scroll this holds whichever row was bound
        // last, not a visible or selected one.
        currentPosition = position;
        bindData(holder.binding, data.get(position));
        // Applying the bindings now makes a recycled row show its new item before it is drawn.
        holder.binding.executePendingBindings();
        // A new listener is set on every bind, replacing the one for the item the view showed
        // before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the holder at click time, so inserts and removals since binding are
                // counted. It is NO_POSITION while the row is being removed.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, currentPosition);
            }
        });
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
