/*
 * Binds one virus list row whose app name text follows the item variable. setItem, or setVariable
 * with id 32, stores the entity in mItem, sets dirty bit 0x1, notifies property 32 and schedules a
 * rebind. executeBindings then copies and clears the flags. When bit 0x1 or the invalidate-all bit
 * 0x2 is set, it writes item.getAppName() into the appName view. The icon, progress bar and
 * uninstall button are only mapped.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class VirusItemBinding3 extends VirusItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is not listed here; bindings[1] is the app name text view, which the constructor
        // casts and whose tag it clears.
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.uninstall, 4);
    }

    private final android.support.v7.widget.CardView root;

    public VirusItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VirusItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.support.v7.widget.CardView) bindings[0];
        this.root.setTag(null);
        // Clears the mapping marker on the bound text view, as is done for the root.
        this.appName.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass writes the text even before any item is set,
        // using null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            // A value that is not a VirusEntity throws ClassCastException; ids other than 32
            // return false.
            setItem((com.dorratia.cn3.entity.VirusEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.dorratia.cn3.entity.VirusEntity item) {
        // The item is stored before the flag is raised, so the pass that follows reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
            // ORing keeps any pending invalidate-all bit; for example, flags of 0x2 after
            // construction become 0x3 after setItem.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that property 32 changed, the same id setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setItem that arrives during the
            // update sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAppName = null;
        com.dorratia.cn3.entity.VirusEntity item = mItem;

        // The mask 0x3 covers both bits; for example, flags of 0x1 after setItem give 0x1 & 0x3 =
        // 1, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemAppName null, and the view's text is then set from null.
                if (item != null) {
                    // read item.appName
                    itemAppName = item.getAppName();
                }


                android.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemAppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not watched for field changes; only setItem marks it dirty.
        return false;
    }
}
