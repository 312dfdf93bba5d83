/*
 * Binds a row of four text buttons to a FileManagerFragment. The constructor takes the root layout
 * and the buttons out of the mapped view array and gives each of four ClickHandler listeners a
 * numeric id. It then calls invalidateAll, which schedules the executeBindings pass that attaches
 * the listeners. Clicks come back through _internalCallbackOnClick, which reads the current
 * fragment and calls the method picked by the id. The fragment is read only at click time, so
 * setFragment needs no view update; mDirtyFlags, guarded by synchronized(this), records what a
 * pending rebind must redo.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

import bindingadapter.ViewBinder;

public class IncludeFileManageBottomBindingImpl extends IncludeFileManageBottomBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView firstButton;
    @NonNull
    public final android.widget.TextView secondButton;
    @NonNull
    public final android.widget.TextView thirdButton;
    @NonNull
    public final android.widget.TextView fourthButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;

    public IncludeFileManageBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root at 0 and the four buttons at 1 to 4. Both
        // tables are null, so no include or id lookup is involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IncludeFileManageBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to locate the views during mapping, so each one is cleared
        // right after capture.
        this.rootLayout.setTag(null);
        this.firstButton = (android.widget.TextView) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.TextView) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (android.widget.TextView) bindings[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (android.widget.TextView) bindings[4];
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        this.fourthClickListener = new ClickHandler(this, 4);
        // The number given to each ClickHandler is the sourceId matched in
        // _internalCallbackOnClick. Ids 1 to 3 follow the button order, and 4 opens the
        // more-actions panel.
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        // Must run after the listeners exist, because the pass it requests is the one that
        // attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the fragment variable id. Any other id changes nothing and returns false, while a
        // value of the wrong type fails the cast with ClassCastException.
        if (22 == variableId) {
            setFragment((com.torrebex.clean3v2.ui.filemanager.FileManagerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrebex.clean3v2.ui.filemanager.FileManagerFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings never tests it. The click callback reads the
            // new fragment directly, so nothing on screen depends on this rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x2) attaches listeners, so a fragment change alone never
        // reaches this block.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBinder.setOnClickListener(this.firstButton, this.firstClickListener);
            ViewBinder.setOnClickListener(this.secondButton, this.secondClickListener);
            ViewBinder.setOnClickListener(this.thirdButton, this.thirdClickListener);
            ViewBinder.setOnClickListener(this.fourthButton, this.fourthClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torrebex.clean3v2.ui.filemanager.FileManagerFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // With no fragment bound, every click is dropped without effect.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            switch(sourceId) {
                // The fourth button opens the more-actions panel instead of running a bottom
                // action like the first three.
                case 4: {
                    // fragment.showMoreActions(true)
                    fragment.showMoreActions(true);
                    break;
                }
                case 2: {
                    // fragment.onSecondBottomActionClick()
                    fragment.onSecondBottomActionClick();
                    break;
                }
                case 3: {
                    // fragment.onThirdBottomActionClick()
                    fragment.onThirdBottomActionClick();
                    break;
                }
                case 1: {
                    // fragment.onFirstBottomActionClick()
                    fragment.onFirstBottomActionClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
