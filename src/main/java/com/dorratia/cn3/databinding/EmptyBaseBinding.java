package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    protected EmptyBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
