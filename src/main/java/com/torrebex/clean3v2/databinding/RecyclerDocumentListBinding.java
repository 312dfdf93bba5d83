/*
 * Gives a document row's adapter typed handles to the row's five views and a way to set the
 * document it shows. A subclass constructor passes in views already found in the layout, and they
 * are stored once in final fields. The document goes in through setDocumentFile or its alias
 * setDocument, and getDocumentFile returns the stored value.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.LocalDocumentFile;

/**
 * Row binding for one document. The Impl binds name, path and size; the adapter sets the icon and
 * the selection state.
 */
public abstract class RecyclerDocumentListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView documentIcon;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final TextView filePathText;
    @NonNull
    public final ImageView documentSelectedState;
    @NonNull
    public final TextView fileSizeText;

    // variables
    @Bindable
    protected LocalDocumentFile documentFile;

    /**
     * The Impl passes slots 4 (icon), 1 (name), 3 (path), 5 (selection state) and 2 (size).
     */
    public RecyclerDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView documentIcon
        , TextView fileNameText
        , TextView filePathText
        , ImageView documentSelectedState
        , TextView fileSizeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentIcon = documentIcon;
        this.fileNameText = fileNameText;
        this.filePathText = filePathText;
        this.documentSelectedState = documentSelectedState;
        this.fileSizeText = fileSizeText;
    }

    public abstract void setDocumentFile(@Nullable LocalDocumentFile DocumentFile);

    /**
     * The adapter's name for setDocumentFile (layout variable "document").
     */
    public void setDocument(@Nullable LocalDocumentFile document) {
        // Forwards the argument unchanged, so null is passed straight to setDocumentFile.
        setDocumentFile(document);
    }

    @Nullable
    public LocalDocumentFile getDocumentFile() {
        // Returns the protected documentFile field, which only a subclass's setter assigns.
        return documentFile;
    }
}
