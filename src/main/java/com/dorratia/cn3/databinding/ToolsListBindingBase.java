/*
 * Exposes the tools RecyclerView as a public final field, assigned once after ViewDataBinding's
 * constructor runs, so callers reach the list without looking it up by id.
 */
package com.dorratia.cn3.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ToolsListBindingBase extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView toolsList;

    protected ToolsListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView toolsList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolsList = toolsList;
    }
}
