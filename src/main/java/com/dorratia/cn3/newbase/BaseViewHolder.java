/*
 * Keeps the row's root view and returns it from getView; it is the same object as itemView.
 */
package com.dorratia.cn3.newbase;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final View view;

  public BaseViewHolder(View view) {
    super(view);
    this.view = view;
  }

  public final View getView() {
    return this.view;
  }
}
