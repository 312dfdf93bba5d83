/*
 * Module mapper that binds nothing: both getDataBinder overloads return null. Because it is a
 * subclass, the inherited getLayoutId and convertBrIdToString give 0 and null without dispatching,
 * and its dependency list is the inherited empty one.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Mapper of the data-binding adapters library (its build would have generated it): the library has
 * no binding layouts, so it binds nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
