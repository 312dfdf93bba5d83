/*
 * Pushes a home menu item's state into its views. Each setter stores its value, sets its own bit
 * in mDirtyFlags under synchronized(this) and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The selected flag drives
 * three outputs at once: the colors of both text views and which drawable the icon view shows.
 * invalidateAll sets a separate bit that forces every output to be recomputed, and the constructor
 * calls it so the first pass paints everything.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrebex.antivirus.supercleaner.R;

public class IncludeHomeMainItemBindingImpl extends IncludeHomeMainItemBinding  {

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
    public final android.widget.RelativeLayout rootLayout;

    public IncludeHomeMainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the tagged views; there are no includes and no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IncludeHomeMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order primary, icon, secondary, so the slots
        // are passed as 3, 1, 2. Slot 0 is the RelativeLayout root, which is kept here.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.ImageView) bindings[1]
            ,(android.widget.TextView) bindings[2]
            );
        this.primaryView.setTag(null);
        this.iconView.setTag(null);
        this.secondaryView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit: every mask tested in executeBindings includes it, so
                // one full invalidation redraws the texts, the colors and the icon.
                mDirtyFlags = 0x20L;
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
        // Ids 30, 12, 29, 14 and 44 map to selected, icon, selectedIcon, primaryText and
        // secondaryText. Any other id returns false and changes nothing.
        if (30 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (29 == variableId) {
            setSelectedIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (14 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Each setter owns one bit, 0x1 to 0x10 in the order the variables are declared, and
            // executeBindings tests these bits to skip untouched views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSelectedIcon(@Nullable android.graphics.drawable.Drawable SelectedIcon) {
        this.selectedIcon = SelectedIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean selected = false;
        int selectedNormalHomeContentElseLightHomeContent = 0;
        int selectedNormalHomeTitleElseLightHomeTitle = 0;
        java.lang.Boolean selected1 = null;
        android.graphics.drawable.Drawable icon = null;
        android.graphics.drawable.Drawable selectedIcon = null;
        java.lang.String primaryText = null;
        java.lang.String secondaryText = null;
        // The flags are swapped to zero under the lock, so a setter running mid-pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fields are read even when unchanged, because the icon choice needs selected and both
        // drawables together.
        selected1 = this.selected;
        icon = this.icon;
        selectedIcon = this.selectedIcon;
        primaryText = this.primaryText;
        secondaryText = this.secondaryText;

        // 0x27 covers selected, icon, selectedIcon and the full bit, which are the inputs to the
        // icon choice.
        if ((dirtyFlags & 0x27L) != 0) {

            // read selected
            selected = androidx.databinding.ViewDataBinding.safeUnbox(selected1);
            // safeUnbox turns a null Boolean into false, so an item never given a selected value
            // renders as unselected.
            if((dirtyFlags & 0x21L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // The bits 0x40 to 0x800 are set only in this local copy to mark the branch taken; no
            // check below reads them.
            if((dirtyFlags & 0x27L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Colors are resolved only when selected or the full bit changed. Otherwise both color
            // locals stay 0 and are never applied, because the 0x21 check below fails too.
            if((dirtyFlags & 0x21L) != 0) {
                // read selected ? @color/normalHomeTitle : @color/lightHomeTitle
                selectedNormalHomeTitleElseLightHomeTitle = androidx.databinding.ViewDataBinding.getColorFromResource(secondaryView, (selected) ? (R.color.normalHomeTitle) : (R.color.lightHomeTitle));
                // read selected ? @color/normalHomeContent : @color/lightHomeContent
                selectedNormalHomeContentElseLightHomeContent = androidx.databinding.ViewDataBinding.getColorFromResource(primaryView, (selected) ? (R.color.normalHomeContent) : (R.color.lightHomeContent));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 is primaryText or the full bit, so changing only the secondary text never
            // resets this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, primaryText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // primaryView takes the content colors and secondaryView the title colors: the normal
            // variant when selected and the light variant otherwise.
            this.primaryView.setTextColor(selectedNormalHomeContentElseLightHomeContent);
            this.secondaryView.setTextColor(selectedNormalHomeTitleElseLightHomeTitle);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Worked case: setIcon alone sets 0x2, which passes 0x27 but not 0x21. The icon is
            // redrawn using the current selected state, while both text colors are left as they
            // are.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, (selected) ? (selectedIcon) : (icon));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Guarded by 0x30, which is secondaryText or the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, secondaryText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): icon
        flag 2 (0x4L): selectedIcon
        flag 3 (0x8L): primaryText
        flag 4 (0x10L): secondaryText
        flag 5 (0x20L): null
        flags 6-11 (0x40L-0x800L): branches of selected for the text colors and the icon
    flag mapping end*/
}
