/*
 * Concrete cancel-privacy binding that finds its views by id and has no variables or expressions
 * to evaluate. The constructor maps the view tree into a five-slot array, passes slots 1–4 to the
 * base class and keeps slot 0 as the root. The dirty-flag methods only record whether a rebind was
 * requested.
 */
package com.torrebex.clean3v2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

public class AcitvityCancelPrivacyBindingImpl extends AcitvityCancelPrivacyBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = (ViewDataBinding.IncludedLayouts)null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the four ids take slots 1 to 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvWebTitle, 1);
        sparseIntArray.put(R.id.ivBack, 2);
        sparseIntArray.put(R.id.cancel_device_info_privacy, 3);
        sparseIntArray.put(R.id.cancel_device_permission_privacy, 4);
    }

    public AcitvityCancelPrivacyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 = the root slot plus the four ids registered in viewsWithIds.
        this(dataBindingComponent, view, AcitvityCancelPrivacyBindingImpl.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    public AcitvityCancelPrivacyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from the parameter order: slot 3 becomes deviceInfoPrivacy, 4
        // devicePermissionPrivacy, 2 backButton and 1 titleText.
        super(dataBindingComponent, view, 0, ((TextView)bindings[3]), ((TextView)bindings[4]), ((ImageView)bindings[2]), ((TextView)bindings[1]));
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flag to 0.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1 and schedules a rebind. The next executeBindings resets the flag
            // to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
