/*
 * Holds the single LinearLayout container of the result layout, which the generated subclass
 * passes here along with the local field count.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResultBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;

    public FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
