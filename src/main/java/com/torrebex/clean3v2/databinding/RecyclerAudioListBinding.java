/*
 * Gives an audio row's adapter typed handles to the row's five views and a way to set the audio
 * file the row shows. A subclass constructor passes in views already found in the layout, and they
 * are kept in final fields. The file goes in through setFile or its alias setAudioFile, and
 * getFile returns the stored value.
 */
package com.torrebex.clean3v2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrebex.clean3v2.entity.LocalAudioFile;

/**
 * Row binding for one audio file. The Impl binds the three texts; the adapter loads the icon and
 * drives the selection state itself.
 */
public abstract class RecyclerAudioListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final TextView fileNameView;
    @NonNull
    public final TextView filePathView;
    @NonNull
    public final ImageView documentSelectedState;
    @NonNull
    public final TextView formatSizeView;

    // variables
    @Bindable
    protected LocalAudioFile file;

    /**
     * The Impl passes slots 4 (icon), 1 (name), 3 (path), 5 (selected state) and 2 (size).
     */
    public RecyclerAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fileIcon
        , TextView fileNameView
        , TextView filePathView
        , ImageView documentSelectedState
        , TextView formatSizeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileIcon = fileIcon;
        this.fileNameView = fileNameView;
        this.filePathView = filePathView;
        this.documentSelectedState = documentSelectedState;
        this.formatSizeView = formatSizeView;
    }

    public abstract void setFile(@Nullable LocalAudioFile File);

    /**
     * The adapter's name for setFile (layout variable "audio").
     */
    public void setAudioFile(@Nullable LocalAudioFile audioFile) {
        // Forwards the argument unchanged, so a null file reaches setFile as null.
        setFile(audioFile);
    }

    @Nullable
    public LocalAudioFile getFile() {
        // Returns the protected file field, which only a subclass's setFile assigns.
        return file;
    }
}
