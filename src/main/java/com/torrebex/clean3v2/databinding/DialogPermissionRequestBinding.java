/*
 * Holds the permission dialog's bound views as final fields and its three layout variables as
 * protected fields, leaving the variable setters abstract. Alias members give the same values
 * other names: handler reads and writes the guide-dialog variable, and title the description
 * variable. cancel and confirm are the grantButton and laterButton views themselves. Every getter
 * only returns its stored field, so an alias getter and its original always return the same
 * object.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.clean3v2.ui.permission.PermissionGuideDialog;

/**
 * Base binding for the permission-request dialog. The Impl names the three buttons actionButton,
 * grantButton and laterButton, while the dialog calls the two it changes cancel and confirm:
 * cancel is the grantButton view (slot 3, whose click calls cancel()) and confirm is the
 * laterButton view (slot 4, whose click calls confirm()).
 */
public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogLinks;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView grantButton;
    @NonNull
    public final TextView laterButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView permissionTitleDesc;
    /**
     * Same view as grantButton.
     */
    @NonNull
    public final TextView cancel;
    /**
     * Same view as laterButton.
     */
    @NonNull
    public final TextView confirm;

    // variables
    @Bindable
    protected PermissionGuideDialog mGuideDialog;
    /**
     * mDescription backs both the description and the title accessors.
     */
    @Bindable
    protected String mDescription;
    /**
     * Typed as raw RecyclerView.Adapter, so an adapter of any view-holder type can be stored.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    /**
     * The Impl passes slots 6, 1, 5, 3, 4, 2 and 7 in this parameter order.
     */
    public DialogPermissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dialogLinks
        , TextView descriptionText
        , TextView actionButton
        , TextView grantButton
        , TextView laterButton
        , RecyclerView recyclerView
        , TextView permissionTitleDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLinks = dialogLinks;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.grantButton = grantButton;
        this.laterButton = laterButton;
        this.recyclerView = recyclerView;
        this.permissionTitleDesc = permissionTitleDesc;
        // cancel and confirm are assigned from the same parameters as grantButton and laterButton.
        // Each alias therefore holds the identical view object, and a change made through one
        // name, such as text or visibility, shows under the other.
        this.cancel = grantButton;
        this.confirm = laterButton;
    }

    /**
     * Only these three setters are abstract. setHandler and setTitle delegate to them, so each
     * variable is implemented once and both of its names stay in step.
     */
    public abstract void setGuideDialog(@Nullable PermissionGuideDialog GuideDialog);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

    /**
     * The layout variable is named "permissionHolder" and the dialog assigns it as handler; both
     * end in setGuideDialog.
     */
    public void setHandler(@Nullable PermissionGuideDialog handler) {
        setGuideDialog(handler);
    }

    @Nullable
    public PermissionGuideDialog getHandler() {
        // Reads the same field as getGuideDialog; together with setHandler it forms the Kotlin
        // property handler.
        return mGuideDialog;
    }

    /**
     * The "title" variable is the text of descriptionText, set through setDescription.
     */
    public void setTitle(@Nullable String title) {
        setDescription(title);
    }

    @Nullable
    public String getTitle() {
        // Reads mDescription, as getDescription does, so title and description never differ.
        return mDescription;
    }

    /**
     * With the getters, a Kotlin assignment such as binding.adapter = x goes through the setter,
     * which schedules the rebind.
     */
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public PermissionGuideDialog getGuideDialog() {
        return mGuideDialog;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }
}
