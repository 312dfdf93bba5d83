/*
 * Holds the document clean screen's views for callers: a check box, a linear layout, a text view,
 * a recycler view, an image view and a swipe refresh layout. The subclass passes each resolved
 * view to the constructor, which stores it in a public final field.
 */
package com.dorratia.cn3.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DocumentCleanBinding extends android.databinding.ViewDataBinding {
  /**
   * Filled from the view with the all_selected id, not from an id named after this field.
   */
  public final CheckBox selectAll;
  public final LinearLayout delContainer;
  public final android.widget.TextView deleteDocuments;
  public final RecyclerView documentList;
  public final ImageView emptyIndicator;
  public final SwipeRefreshLayout refresh;


  protected DocumentCleanBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , CheckBox selectAll
    , LinearLayout delContainer
    , android.widget.TextView deleteDocuments
    , RecyclerView documentList
    , ImageView emptyIndicator
    , SwipeRefreshLayout refresh
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAll = selectAll;
    this.delContainer = delContainer;
    this.deleteDocuments = deleteDocuments;
    this.documentList = documentList;
    this.emptyIndicator = emptyIndicator;
    this.refresh = refresh;
  }

}
