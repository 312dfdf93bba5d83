// Stand-in for the BRVAH list-adapter library (not available here), written from the app's callers:
// a RecyclerView.Adapter over a data list (mData) with one row layout, footer views, an item click
// listener and expand/collapse of IExpandable rows (their sub-items are put into / taken out of mData).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /** View type of the row that holds the footer views (after the data rows). */
    public static final int FOOTER_VIEW = -0x3f3;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The data item at this data index, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addFooterView(View footer) {
        boolean added = false;
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            added = true;
        }
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        footerLayout.addView(footer);
        if (added) {
            notifyItemInserted(mData.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + (footerLayout != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position);
    }

    /** View type of a data row. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER_VIEW) {
            if (footerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            }
            return createBaseViewHolder(footerLayout);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    /** Makes the holder of a data row of this view type. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        if (onItemClickListener != null) {
            // Set before convert, so a row that sets its own click listener there keeps it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        bindData(holder, mData.get(position));
    }

    /** Binds a data row; section adapters split headers from content rows here. */
    protected void bindData(K holder, T item) {
        convert(holder, item);
    }

    // ---- expand / collapse of IExpandable rows ----

    /** Puts the sub-items of the expandable row at this position after it; returns how many rows were added. */
    public int expand(int position) {
        if (!isExpandable(getItem(position))) {
            return 0;
        }
        int count = expandAt(position);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /** Takes the shown sub-items (at any depth) of the row at this position out of the data; returns how many. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!isExpandable(item)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        Set<Object> descendants = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        collectDescendants(expandable, descendants);
        int count = 0;
        while (position + 1 < mData.size() && descendants.contains(mData.get(position + 1))) {
            mData.remove(position + 1);
            count++;
        }
        expandable.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** Expands every expandable row at every level. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandDeep(i);
        }
        notifyDataSetChanged();
    }

    private int expandDeep(int index) {
        int added = expandAt(index);
        int total = added;
        // Later rows first, so expanding one does not move the ones still to do.
        for (int j = index + added; j > index; j--) {
            total += expandDeep(j);
        }
        return total;
    }

    private int expandAt(int index) {
        T item = getItem(index);
        if (!isExpandable(item) || ((IExpandable<?>) item).isExpanded()) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        List<Object> rows = new ArrayList<>();
        collectShown(expandable, rows);
        expandable.setExpanded(true);
        addRows(index + 1, rows);
        return rows.size();
    }

    @SuppressWarnings("unchecked")
    private void addRows(int index, List<Object> rows) {
        mData.addAll(index, (List<T>) (List<?>) rows);
    }

    private static boolean isExpandable(Object item) {
        return item instanceof IExpandable;
    }

    /** The rows an expanded item shows: its sub-items, each followed by its own if it is expanded. */
    private static void collectShown(IExpandable<?> expandable, List<Object> out) {
        List<?> subs = expandable.getSubItems();
        if (subs == null) {
            return;
        }
        for (Object sub : subs) {
            out.add(sub);
            if (isExpandable(sub) && ((IExpandable<?>) sub).isExpanded()) {
                collectShown((IExpandable<?>) sub, out);
            }
        }
    }

    private static void collectDescendants(IExpandable<?> expandable, Set<Object> out) {
        List<?> subs = expandable.getSubItems();
        if (subs == null) {
            return;
        }
        for (Object sub : subs) {
            if (out.add(sub) && isExpandable(sub)) {
                collectDescendants((IExpandable<?>) sub, out);
            }
        }
    }
}
