/*
 * Keeps the checked files in selectedFiles, which setData resets to the whole new list. Check
 * boxes add files to and remove them from that set as they are toggled. getSelectedFiles and
 * getFilesToDelete read the set out in insertion order.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.CompoundButton;

import com.dorratia.base.adapter.BaseRvHeaderFooterAdapter;
import com.dorratia.cleaner.util.FileSizeFormatter;
import com.dorratia.cn3.databinding.ItemFileBinding;
import com.torrebex.antivirus.supercleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The big files found by the big-files screen, one recycler_big_file_item row each with a delete
 * check box; every file starts checked.
 */
public class BigFileAdapter extends BaseRvHeaderFooterAdapter<File> {
    /**
     * Keeps insertion order and drops duplicates; a file unchecked and checked again moves to the
     * end.
     */
    private final Set<File> selectedFiles = new LinkedHashSet<>();

    public BigFileAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<File> list) {
        selectedFiles.clear();
        // A null list clears the selection and is passed on to the base adapter unchanged.
        if (list != null) selectedFiles.addAll(list);
        super.setData(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.recycler_big_file_item;
    }

    @Override
    protected int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(ViewDataBinding binding, final File file) {
        ItemFileBinding b = (ItemFileBinding) binding;
        b.setVariable(14, file);
        b.fileHintText.setText(file.getParent());
        b.fileSizeText.setText(FileSizeFormatter.formatSize(file.length()));
        // The old listener is removed before setChecked. Otherwise a recycled row's listener would
        // change the set for the file it showed before.
        b.deleteCheckBox.setOnCheckedChangeListener(null);
        b.deleteCheckBox.setChecked(selectedFiles.contains(file));
        b.deleteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) selectedFiles.add(file);
                else selectedFiles.remove(file);
            }
        });
    }

    /** The checked files. */
    public Iterable<File> getSelectedFiles() {
        // Returns a copy, so later toggles don't change what the caller is iterating.
        return new ArrayList<>(selectedFiles);
    }

    /** The paths of the checked files. */
    public List<String> getFilesToDelete() {
        List<String> paths = new ArrayList<>();
        // The paths follow the set's order; an empty selection gives an empty list.
        for (File file : selectedFiles) paths.add(file.getAbsolutePath());
        return paths;
    }
}
