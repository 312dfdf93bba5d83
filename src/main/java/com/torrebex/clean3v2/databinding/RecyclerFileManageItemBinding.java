/*
 * Gives a file manager row's adapter typed handles to its views and to two variables: the file
 * tree node and the selected flag. The constructor takes eight views found by a subclass and
 * stores seven of them. statusText is stored twice, under its own name and as fileSize, so both
 * fields point at one view and writing to either changes the same text. The variables go in
 * through the abstract setters and come back through the getters, and selection has two getters
 * that give the same result.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.FileTree;

/**
 * Row binding for one file or folder. The Impl writes name, extra info and remarks from the file
 * tree and colours the texts by the selected flag; statusText gets no text from the Impl; the
 * adapter writes the size into it as fileSize.
 */
public abstract class RecyclerFileManageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView extraInfoText;
    @NonNull
    public final TextView remarkHintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView remarkNameText;
    @NonNull
    public final TextView statusText;
    /**
     * Same view as statusText.
     */
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final ImageView fileThumb;
    @NonNull
    public final ImageView stateChecker;

    // variables
    @Bindable
    protected FileTree mFileTree;
    @Bindable
    protected Boolean mSelected;

    /**
     * The Impl passes slots 3, 4, 8, 1, 5, 2, 6 and 7 in this parameter order. The info row
     * (slot 8) is not used by any caller, so it is not kept.
     */
    public RecyclerFileManageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView extraInfoText
        , TextView remarkHintText
        , LinearLayout fileInfoLayout
        , TextView nameText
        , TextView remarkNameText
        , TextView statusText
        , ImageView fileThumb
        , ImageView stateChecker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraInfoText = extraInfoText;
        this.remarkHintText = remarkHintText;
        this.nameText = nameText;
        this.remarkNameText = remarkNameText;
        this.statusText = statusText;
        // Any text the adapter writes through fileSize replaces whatever statusText showed, and
        // the reverse.
        this.fileSize = statusText;
        this.fileThumb = fileThumb;
        this.stateChecker = stateChecker;
    }

    public abstract void setFileTree(@Nullable FileTree FileTree);

    public abstract void setSelected(@Nullable Boolean Selected);

    /**
     * With this getter, binding.fileTree = x in Kotlin calls setFileTree.
     */
    @Nullable
    public FileTree getFileTree() {
        // Returns mFileTree, which only a subclass setter assigns.
        return mFileTree;
    }

    /**
     * With this getter, binding.isSelected = x in Kotlin calls setSelected.
     */
    @Nullable
    public Boolean isSelected() {
        // Returns the Boolean as stored. It can be null, so Kotlin callers must handle null rather
        // than treat it as a plain Boolean.
        return mSelected;
    }

    @Nullable
    public Boolean getSelected() {
        // Reads the same field as isSelected, for callers that use the get-prefixed name.
        return mSelected;
    }
}
