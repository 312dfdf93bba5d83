/*
 * Shows a list of FileBean rows for MicroVideoCleanActivity. Each row shows a date or name, a
 * formatted size, a Glide thumbnail loaded from the file path, and a checkbox. Selection lives in
 * each FileBean's selected field. Toggling a row's box updates that field, reports the signed size
 * change to the activity and asks it to refresh its title. setFiles replaces the contents and
 * setSelectAll flips every bean, and each then triggers a rebind. Tapping a row hands its file to
 * FileOpener.
 */
package com.dorratia.cn3.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.ui.activity.MicroVideoCleanActivity;
import com.dorratia.cleaner.util.FileOpener;
import com.dorratia.cleaner.util.FileUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DeepCleanAdapter extends BaseAdapter {

    /**
     * The adapter's own list: setFiles copies entries into it, while getFiles returns this live
     * list, so edits made through it show only after a notifyDataSetChanged.
     */
    List<FileBean> files;

    /**
     * Records only the last value passed to setSelectAll; row toggles never change it.
     */
    boolean selectAll = false;

    MicroVideoCleanActivity activity;

    SimpleDateFormat dateFormat;

    public DeepCleanAdapter(MicroVideoCleanActivity context) {
        this.activity = context;
        files = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        // Clearing first makes repeated calls replace rather than append; passing the list
        // returned by getFiles clears it before the copy, leaving it empty.
        this.files.clear();
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Applies the flag to every FileBean; the rebind shows it on the rows.
     */
    public void setSelectAll(boolean selectAll) {
        // Rebinding sets each box with its listener detached, so this loop causes no
        // addSelectedSize calls to the activity.
        this.selectAll = selectAll;
        for (FileBean file : files) {
            file.selected = selectAll;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int i) {
        return files.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a file across setFiles calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Views are inflated only when none is recycled; child lookups are cached in a ViewHolder
        // stored as the view's tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.list_item_deep_clean, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.logoView = view.findViewById(R.id.iv_logo);
            viewHolder.selectBox = view.findViewById(R.id.cb_select);
            viewHolder.titleView = view.findViewById(R.id.tv_title);
            viewHolder.sizeView = view.findViewById(R.id.tv_size);
            viewHolder.itemView = view;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final FileBean file = files.get(i);
        // A known update date takes precedence over the file name as the row title.
        if (file.getUpdateDate() != null) {
            viewHolder.titleView.setText(dateFormat.format(file.getUpdateDate()));
        } else {
            viewHolder.titleView.setText(file.getName());
        }
        viewHolder.sizeView.setText(FileUtil.formatFileSize(file.getFileSize()));

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_fail_placeholder)
                .error(R.drawable.ic_fail_placeholder)
                .fallback(R.drawable.ic_fail_placeholder);
        RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(activity).load(new File(file.getFilePath()));
        builder.apply(options);
        builder.into(viewHolder.logoView);

        // Detaching first stops the recycled box's old listener, bound to a different FileBean,
        // from firing on setChecked and changing the activity's size total.
        viewHolder.selectBox.setOnCheckedChangeListener(null);
        viewHolder.selectBox.setChecked(file.selected);
        viewHolder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                file.selected = isChecked;
                // A file of size 5000 sends +5000 when checked and -5000 when unchecked, so a
                // check followed by an uncheck nets zero.
                activity.addSelectedSize(isChecked ? file.getFileSize() : -file.getFileSize());
                activity.updateTitle();
            }
        });

        // Taps on the checkbox are handled by the box itself; taps elsewhere on the row open the
        // file.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileOpener.openFile(activity, new File(file.getFilePath()));
            }
        });

        return view;
    }

    public class ViewHolder {
        ImageView logoView;
        TextView titleView;
        TextView sizeView;
        CheckBox selectBox;
        View itemView;
    }
}
