/*
 * RecyclerView adapter that lays out header views, then the data list, then footer views, as one
 * run of positions. Header and footer views are kept in sparse arrays whose keys are also their
 * view types. getItemViewType, onCreateViewHolder and onBindViewHolder all split positions the
 * same way: headers take [0, H), data takes [H, H+D) and footers take the rest. Subclasses supply
 * the item layout for each view type and bind each data item; click callbacks receive the item's
 * index in the data list. Grid and staggered-grid layout managers give headers and footers the
 * full row width.
 */
package com.dorratia.cn3.newbase;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

  /**
   * Keyed by view type; each value is the single View shown for that header.
   */
  private final SparseArray<View> headerViews;
  private final SparseArray<View> footerViews;
  private List<T> items;
  private Function2<? super View, ? super Integer, Unit> onItemClickListener;
  private Function2<? super View, ? super Integer, Unit> onItemLongClickListener;

  public BaseRecyclerViewAdapter() {
    this(null);
  }

  public BaseRecyclerViewAdapter(List<T> items) {
    this.items = items;
    headerViews = new SparseArray<>();
    footerViews = new SparseArray<>();
  }

  private final boolean hasFooters() {
    return footerViews.size() > 0;
  }

  /**
   * Example: with 2 headers and 5 items, positions 7 and up are footers whenever any footer
   * exists.
   */
  private final boolean isFooterPosition(int position) {
    return hasFooters() && position >= getHeaderCount() + getDataSize();
  }

  private final boolean hasHeaders() {
    return headerViews.size() > 0;
  }

  private final boolean isHeaderPosition(int position) {
    return hasHeaders() && position < getHeaderCount();
  }

  public final int getDataSize() {
    // A null list counts as empty, so headers and footers still show.
    return items != null ? items.size() : 0;
  }

  public abstract int getItemLayout(int viewType);

  /**
   * For a staggered grid, header and footer rows are made full-span as they attach, judged by the
   * holder's layout position.
   */
  @Override
  public void onViewAttachedToWindow(BaseViewHolder holder) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    super.onViewAttachedToWindow(holder);
    View itemView = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(this.isHeaderPosition(holder.getLayoutPosition()) || this.isFooterPosition(holder.getLayoutPosition()));
    }
  }

  @Override
  public void onBindViewHolder(final BaseViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    if (!isHeaderPosition(position) && !isFooterPosition(position)) {
      // Converts the adapter position to a data index. Example: with 2 headers, position 3 binds
      // items.get(1).
      final int itemIndex = position - getHeaderCount();
      if (items != null) {
        T t = items.get(itemIndex);
        // A null element is neither bound nor given click handlers.
        if (t != null) {
          bindItem(t, holder.getView(), itemIndex);
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
              // The listener is read at click time, so one set after binding still takes effect;
              // it receives the holder's view and the data index captured at bind time.
              Function2<? super View, ? super Integer, Unit> listener = BaseRecyclerViewAdapter.this.getOnItemClickListener();
              if (listener != null) {
                listener.invoke(holder.getView(), itemIndex);
              }

            }
          });
          holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
              Function2<? super View, ? super Integer, Unit> listener = BaseRecyclerViewAdapter.this.getOnItemLongClickListener();
              if (listener != null) {
                listener.invoke(holder.getView(), itemIndex);
              }

              // Returning true consumes the long press, so the plain click listener does not also
              // fire.
              return true;
            }
          });
        }
      }
    }
  }

  public abstract void bindItem(T item, View view, int position);

  /**
   * Swaps in the new list reference and redraws every row.
   */
  public void setItems(List<T> items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  public final Function2<View, Integer, Unit> getOnItemClickListener() {
    return (Function2<View, Integer, Unit>) this.onItemClickListener;
  }

  public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> value) {
    this.onItemClickListener = value;
  }

  public final Function2<View, Integer, Unit> getOnItemLongClickListener() {
    return (Function2<View, Integer, Unit>) this.onItemLongClickListener;
  }

  public final int getFooterCount() {
    return this.footerViews.size();
  }

  /**
   * Receives the adapter position, headers included; by default every data row has type 0.
   */
  public int getDataViewType(int position) {
    return 0;
  }

  public final int getHeaderCount() {
    return this.headerViews.size();
  }

  /**
   * Takes a data-list index, not an adapter position, and returns null when no list is set.
   */
  public final T getItem(int position) {
    return this.items != null ? this.items.get(position) : null;
  }

  @Override
  public int getItemCount() {
    // Example: 2 headers, 5 items and 1 footer give 8 rows.
    return this.getHeaderCount() + this.getDataSize() + this.getFooterCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (this.isHeaderPosition(position)) {
      return this.headerViews.keyAt(position);
    } else {
      // The footer index is the position minus the data and header counts. Example: with 2 headers
      // and 5 items, position 7 is footer 0 and takes that footer's key as its type.
      return this.isFooterPosition(position) ? this.footerViews.keyAt(position - this.getDataSize() - this.getHeaderCount()) : this.getDataViewType(position);
    }
  }

  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    super.onAttachedToRecyclerView(recyclerView);
    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // Header and footer rows span every column, and each data row takes one. This lookup is
          // installed only if a GridLayoutManager is already set when the adapter attaches.
          return !BaseRecyclerViewAdapter.this.isHeaderPosition(position) && !BaseRecyclerViewAdapter.this.isFooterPosition(position) ? 1 : ((GridLayoutManager)layoutManager).getSpanCount();
        }
      });
    }

  }

  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder;
    View view;
    // A view type found among the header keys reuses that header view, and then the footer keys
    // are checked the same way; any other type inflates getItemLayout(viewType) into a new view.
    if (!this.hasHeaders() || this.headerViews.get(viewType) == null) {
      if (!this.hasFooters() || this.footerViews.get(viewType) == null) {
        view = LayoutInflater.from(parent.getContext()).inflate(this.getItemLayout(viewType), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026viewType), parent, false)");
        holder = new BaseViewHolder(view);
      } else {
        view = this.footerViews.get(viewType);
        Intrinsics.checkExpressionValueIsNotNull(view, "mFooterViewList.get(viewType)");
        holder = new BaseViewHolder(view);
      }
    } else {
      view = this.headerViews.get(viewType);
      Intrinsics.checkExpressionValueIsNotNull(view, "mHeaderViewList.get(viewType)");
      holder = new BaseViewHolder(view);
    }

    return holder;
  }
}
