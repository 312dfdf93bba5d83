/*
 * Binds a full-size FrameLayout overlay and its five text buttons to a FileManagerFragment. The
 * constructor captures the six views from the mapped array and builds six ClickHandler listeners
 * with ids 1 to 6. It then calls invalidateAll, which requests the executeBindings pass that
 * attaches them. A tap on the overlay hides the panel through showMoreActions(false), and each
 * button calls its matching more-action method on the fragment read at click time. mDirtyFlags,
 * guarded by synchronized(this), records pending work.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

import bindingadapter.ViewBinder;

public class IncludeFileManageMoreActionsBindingImpl extends IncludeFileManageMoreActionsBinding implements ClickHandler.ClickCallback {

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
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView firstButton;
    @NonNull
    public final android.widget.TextView secondButton;
    @NonNull
    public final android.widget.TextView thirdButton;
    @NonNull
    public final android.widget.TextView fourthButton;
    @NonNull
    public final android.widget.TextView fifthButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @Nullable
    public final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    public final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    public final android.view.View.OnClickListener fifthClickListener;
    @Nullable
    public final android.view.View.OnClickListener sixthClickListener;

    public IncludeFileManageMoreActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root FrameLayout at 0 and the five buttons at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IncludeFileManageMoreActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (android.widget.TextView) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.TextView) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (android.widget.TextView) bindings[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (android.widget.TextView) bindings[4];
        this.fourthButton.setTag(null);
        this.fifthButton = (android.widget.TextView) bindings[5];
        this.fifthButton.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 5);
        // The listener field names do not follow the buttons. executeBindings gives the root id 1
        // and buttons one to five ids 2 to 6, so trace a button through its id, not its field
        // name.
        this.secondClickListener = new ClickHandler(this, 6);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.fourthClickListener = new ClickHandler(this, 4);
        this.fifthClickListener = new ClickHandler(this, 1);
        this.sixthClickListener = new ClickHandler(this, 2);
        // Runs last so the first rebind finds every listener already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 drives executeBindings, so a full invalidation sets that bit alone.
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
        // Uses the same variable id 22 as the bottom bar, so the same fragment value can be set on
        // either layout by id.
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
            // executeBindings ignores 0x1, and the callback reads this.fragment when a click
            // arrives, so swapping the fragment needs no view update.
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
        // The flags are taken and cleared together under the lock, so a change made during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; setting a fragment alone attaches
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // The root gets id 1, so a tap on the background rather than on a button closes the
            // panel.
            ViewBinder.setOnClickListener(this.rootLayout, this.fifthClickListener);
            // Button n gets id n+1. For example, fourthButton uses firstClickListener with id 5,
            // which calls onFourthMoreActionClick.
            ViewBinder.setOnClickListener(this.firstButton, this.sixthClickListener);
            ViewBinder.setOnClickListener(this.secondButton, this.thirdClickListener);
            ViewBinder.setOnClickListener(this.thirdButton, this.fourthClickListener);
            ViewBinder.setOnClickListener(this.fourthButton, this.firstClickListener);
            ViewBinder.setOnClickListener(this.fifthButton, this.secondClickListener);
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

        // When no fragment is bound, every click does nothing, including a tap on the overlay.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // Ids 2 to 6 call the first to fifth more actions in order, and id 1 hides the panel.
            switch(sourceId) {
                case 5: {
                    // fragment.onFourthMoreActionClick()
                    fragment.onFourthMoreActionClick();
                    break;
                }
                case 6: {
                    // fragment.onFifthMoreActionClick()
                    fragment.onFifthMoreActionClick();
                    break;
                }
                case 3: {
                    // fragment.onSecondMoreActionClick()
                    fragment.onSecondMoreActionClick();
                    break;
                }
                case 4: {
                    // fragment.onThirdMoreActionClick()
                    fragment.onThirdMoreActionClick();
                    break;
                }
                case 1: {
                    // clicking the overlay itself hides the more actions
                    fragment.showMoreActions(false);
                    break;
                }
                case 2: {
                    // fragment.onFirstMoreActionClick()
                    fragment.onFirstMoreActionClick();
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
