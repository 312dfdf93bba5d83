/*
 * Declares the views and variables of a category screen: final RecyclerView, TextView and
 * ImageView references fixed at construction, and four @Bindable variables (a
 * WxQQCategoryFragment, an adapter, a layout manager and a ChooseListener model). The setters are
 * abstract and left to the implementing class. The getters return the protected fields, so they
 * report only what that class's setters store, and null before any setter runs.
 */
package com.torrebex.clean3v2.databinding;

import listener.ChooseListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.wxqqdeepclean.WxQQCategoryFragment;

public abstract class FragmentWxQqCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    // variables
    @Bindable
    protected WxQQCategoryFragment mFragment;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    protected ChooseListener mModel;

    /**
     * Views must be passed in the order recyclerView, textView, imageView; each is stored in the
     * final field of the same name and cannot be replaced later.
     */
    public FragmentWxQqCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView recyclerView
        ,TextView textView
        ,ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.imageView = imageView;
    }
    public abstract void setFragment(@Nullable WxQQCategoryFragment Fragment);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);


    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);

    public abstract void setModel(@Nullable ChooseListener Model);

    @Nullable
    public WxQQCategoryFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Nullable
    public ChooseListener getModel() {
        return mModel;
    }
}
