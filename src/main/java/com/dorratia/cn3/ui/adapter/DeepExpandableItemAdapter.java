/*
 * Backs a two-level clean-up list in which group headers (view type 0) own file rows (view type
 * 1), and keeps selection in sync across three places: each FileGroupItem's selected flag, each
 * FileBean's selected flag, and the fragment's selectedSize total, select-all box and bottom bar.
 * A row checkbox flips one file and then calls recalculateSelection, which rebuilds every group
 * flag and the byte total from the files. A header checkbox goes through setGroupSelected, which
 * changes the total only by the files whose flag changes, and then through updateSelectAllState.
 * The mode value picks between a file-list row with type icons (modes 3 and 4) and a thumbnail row
 * (any other mode), and a shared updating flag keeps the selection methods from running inside one
 * another.
 */
package com.dorratia.cn3.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.base.util.ScreenUtils;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.ui.adapter.holder.FileChildItem;
import com.dorratia.cn3.ui.adapter.holder.FileGroupItem;
import com.dorratia.cn3.ui.fragment.DeepCleanFragment;
import com.dorratia.cleaner.util.DateUtil;
import com.dorratia.cleaner.util.FileOpener;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.Md5Util;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 深度清理列表Adapter
 *
 */
public class DeepExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    Context context;
    /**
     * Display mode given by the caller: 3 and 4 select the file-row layout, 0 and 2 open files
     * with the "jpeg" type, 2 also uses the emoji placeholder, and 3 gives unmatched extensions
     * the voice placeholder.
     */
    private int mode;
    /**
     * Owner of the shared selection state; its selectedSize total, clean text, select-all box and
     * bottom bar are all written from this adapter.
     */
    private DeepCleanFragment fragment;
    /**
     * Re-entrancy guard shared by updateSelectAllState, selectAll and recalculateSelection: each
     * returns at once while it is true, sets it on entry and clears it as its last step.
     */
    private boolean updating;

    /**
     * The types registered below must match what each entity's getItemType returns: 0 maps to the
     * header layout and 1 to the file row layout, and convert switches on the same two values.
     */
    public DeepExpandableItemAdapter(List<MultiItemEntity> data, Context context, DeepCleanFragment fragment, int mode) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.view_videos_header);
        addItemType(1, R.layout.view_videos_item);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Syncs the select-all box from the group flags and the bottom bar from the group flags and
     * their children. With no groups, allSelected stays true and the bar is hidden.
     */
    public void updateSelectAllState() {
        // Returning early means a call made while another guarded method is still running leaves
        // the select-all box and bar as that method sets them.
        if (updating)
            return;
        updating = true;
        boolean allSelected = true;
        boolean isSelected = false;
        List<MultiItemEntity> items = getData();
        // A group counts as "some selected" when its own selected flag is true or any of its
        // children is selected.
        for (MultiItemEntity i : items) {
            if (i instanceof FileGroupItem) {
                if (!((FileGroupItem) i).selected)
                    allSelected = false;
                else
                    isSelected = true;
                for (FileChildItem file : ((FileGroupItem) i).getSubItems())
                    if (file.file.selected)
                        isSelected = true;
            }
        }
        fragment.setSelectAll(allSelected);
        LinearLayout bottomLayout = fragment.getBottomLayout();
        if (isSelected) {
            // Visibility is written only when it differs from the wanted state, and a null bar is
            // skipped.
            if (bottomLayout != null && fragment.getBottomLayout().getVisibility() != View.VISIBLE)
                fragment.getBottomLayout().setVisibility(View.VISIBLE);
        } else {
            if(bottomLayout != null) {
                if (fragment.getBottomLayout().getVisibility() != View.GONE)
                    fragment.getBottomLayout().setVisibility(View.GONE);
            }
        }
        updating = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type decides the cast below: type 0 rows are FileGroupItem headers and type 1
        // rows are FileChildItem files.
        switch (helper.getItemViewType()) {
            case 0:
                final FileGroupItem groupItem = (FileGroupItem) item;

                ImageView imageView = helper.itemView.findViewById(R.id.iv_logo);
                final ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
                // Headers here show only title, checkbox and arrow, so the shared layout's logo is
                // hidden and its size text blanked.
                imageView.setVisibility(View.GONE);

                final CheckBox checkBox = helper.itemView.findViewById(R.id.cb_all);
                TextView size = helper.itemView.findViewById(R.id.tv_size);
                size.setText("");
                helper.setText(R.id.tv_title, groupItem.title);

                checkBox.setChecked(groupItem.selected);

                // The arrow is set from the expanded state at bind time so a recycled header never
                // keeps another group's arrow.
                iv_arrow.setImageResource(groupItem.isExpanded() ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right_24dp);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing a group above shifts every later row.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (groupItem.isExpanded()) {
                            collapse(pos);
                            iv_arrow.setImageResource(R.drawable.ic_arrow_right_24dp);
                        } else {
                            iv_arrow.setImageResource(R.drawable.ic_arrow_down);
                            expand(pos);
                        }
                    }
                });

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last argument makes setGroupSelected refresh child rows only when
                        // the group is expanded, because only then do its children sit in the list
                        // right after the header.
                        setGroupSelected(groupItem, helper.getAdapterPosition(), checkBox.isChecked(), groupItem.isExpanded());
                        updateSelectAllState();
                    }
                });

                break;

            case 1:
                final FileBean file = ((FileChildItem) item).file;
                // Modes 3 and 4 show the file-list container with a type icon, name, date and
                // size; every other mode goes to the thumbnail container in the else branch.
                if (mode == 4 || mode == 3) {
                    helper.itemView.findViewById(R.id.rlt_container).setVisibility(View.GONE);
                    helper.itemView.findViewById(R.id.llt_container_file).setVisibility(View.VISIBLE);

                    CheckBox cb_file = helper.itemView.findViewById(R.id.cb);
                    ImageView iv_logo = helper.itemView.findViewById(R.id.iv_file_logo);
                    iv_logo.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (file.getName().endsWith(".apk")) {
                        // APK rows load an image from the app cache directory, from a file named
                        // by the MD5 of the file path, with the APK icon as placeholder; for
                        // "/sdcard/a.apk" the path is getCacheDir() plus a separator plus
                        // md5("/sdcard/a.apk").
                        String cache_path = mContext.getCacheDir().getPath()+ File.separator + Md5Util.md5(file.getFilePath());
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_apk));
                        requestManager.load(cache_path).into(iv_logo);

                    } else if (file.getName().endsWith(".txt")) {
                        // .txt, .zip and .rar rows load a fixed drawable, while .mp4 and the
                        // remaining cases load the File itself so Glide decodes a picture from it.
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_unkown));
                        requestManager.load(R.drawable.ic_file_txt).into(iv_logo);
                    } else if (file.getName().endsWith(".zip")) {
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_zip));
                        requestManager.load(R.drawable.ic_file_zip).into(iv_logo);
                    } else if (file.getName().endsWith(".rar")) {
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_rar));
                        requestManager.load(R.drawable.ic_file_rar).into(iv_logo);
                    } else if (file.getName().endsWith(".mp4")) {
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_mp4));
                        requestManager.load(file).into(iv_logo);
                    } else if (mode == 3) {
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_voice));
                        requestManager.load(file).into(iv_logo);
                    } else {
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_unkown));
                        requestManager.load(file).into(iv_logo);
                    }

                    TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
                    TextView tv_size = helper.itemView.findViewById(R.id.tv_size);

                    TextView tv_subhead = helper.itemView.findViewById(R.id.tv_subhead);
                    // getUpdateDate is used as epoch milliseconds, which is what Date(long) takes.
                    Date date = new Date(file.getUpdateDate());
                    tv_subhead.setText(DateUtil.formatDateWithPattern(date, "yyyy-MM-dd HH:mm:ss"));

                    tv_title.setText(file.getName());
                    // Names starting with a dot and sizes of zero or less show the fixed unknown
                    // text instead of a formatted size; for example ".nomedia" shows it whatever
                    // its size.
                    if (!file.getName().startsWith(".") && file.getFileSize() > 0) {
                        String sizeStr = FileUtil.formatFileSize(file.getFileSize());
                        tv_size.setText(sizeStr);
                    } else {
                        tv_size.setText("未知");
                    }

                    cb_file.setChecked(file.selected);

                    cb_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is flipped on the model, not read from the box, and
                            // recalculateSelection then recomputes every group flag, the total and
                            // the bars and rebinds all rows.
                            file.selected = !file.selected;
                            recalculateSelection();
                        }
                    });

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row body opens the file; only the checkbox changes
                            // selection.
                            FileOpener.openFile(context, new File(file.getFilePath()));
                        }
                    });

                } else
                    {
                    helper.itemView.findViewById(R.id.rlt_container).setVisibility(View.VISIBLE);
                    helper.itemView.findViewById(R.id.llt_container_file).setVisibility(View.GONE);

                    CheckBox selectBox = helper.itemView.findViewById(R.id.cb_select);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_fail_placeholder)
                            .error(R.drawable.ic_fail_placeholder)
                            .fallback(R.drawable.ic_fail_placeholder);
                    ImageView logo = helper.itemView.findViewById(R.id.iv_logo);

                    // Thumbnails are a quarter of the screen width tall, e.g. 270 px on a 1080 px
                    // wide screen.
                    logo.getLayoutParams().height = ScreenUtils.getScreenWidth(context)/4;

                    selectBox.setChecked(file.selected);
                    selectBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            file.selected = !file.selected;
                            recalculateSelection();
                        }
                    });
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打开文件
                            if(mode == 0 || mode == 2){
                                // Modes 0 and 2 pass "jpeg" as the type; other modes call the
                                // two-argument form.
                                FileOpener.openFile(context, new File(file.getFilePath()),"jpeg");
                            }else{
                                FileOpener.openFile(context, new File(file.getFilePath()));
                            }

                        }
                    });
                    // Mode 2 sets the emoji placeholder through the request manager's defaults;
                    // other modes apply the options above, which show the fail placeholder while
                    // loading, on error and for a null model.
                    if (mode == 2) {
                        RequestManager requestManager = com.bumptech.glide.Glide.with(mContext);
                        requestManager.applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.ic_file_emoji));
                        RequestBuilder<Drawable> drawableRequestBuilder = requestManager.load(new File(file.getFilePath()));
                        drawableRequestBuilder.into(logo);

                    } else{
                        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                                .load(new File(file.getFilePath()));
                        requestBuilder.apply(options);
                        requestBuilder.into(logo);
                    }
                    break;
                }

        }
    }

    /**
     * 设置分组选中状态
     */
    public void setGroupSelected(FileGroupItem group, int pos, boolean isSelected, boolean notifyItemChanged) {
        // Sets the group flag and pushes it to each child, changing fragment.selectedSize only for
        // children whose flag actually changes, so repeating a call with the same value leaves the
        // total alone. Example: children of 100 and 200 bytes with only the first selected;
        // selecting the group adds 200, and deselecting it afterwards subtracts 300.
        group.selected = isSelected;
        for (FileChildItem file : group.getSubItems()) {
            if (file.file.selected == isSelected)
                continue;
            file.file.selected = isSelected;

            long selectedSize = fragment.selectedSize;
            long fileSize = file.file.getFileSize();
            fragment.selectedSize = isSelected ? selectedSize + fileSize : selectedSize - fileSize;
        }
        // Children occupy positions pos+1 to pos+n only while the group is expanded, so the range
        // refresh runs only when the caller asks; the clean text is updated in every case.
        if (null != group.getSubItems() && group.getSubItems().size() > 0) {
            if(notifyItemChanged)
                notifyItemRangeChanged(pos + 1, group.getSubItems().size());
        }
        fragment.updateCleanText();
    }

    /**
     * 全选
     */
    public void selectAll(boolean isSelected) {
        if (updating)
            return;
        updating = true;
        List<MultiItemEntity> items = getData();
        // The total is rebuilt from zero instead of adjusted: selecting adds every child's size
        // and deselecting leaves it at 0. Example: files of 10, 20 and 30 bytes across two groups
        // give 60 after selectAll(true).
        fragment.selectedSize = 0;
        for (MultiItemEntity i : items) {
            if (i instanceof FileGroupItem) {
                FileGroupItem group = (FileGroupItem) i;
                group.selected = isSelected;
                for (FileChildItem file : group.getSubItems()) {
                    file.file.selected = isSelected;
                    if (isSelected)
                        fragment.selectedSize = fragment.selectedSize + file.file.getFileSize();
                }
            }
        }
        fragment.updateCleanText();
        // A full rebind is used because every header and child checkbox may have changed.
        notifyDataSetChanged();
        updating = false;
    }

    /**
     * 重新计算选定垃圾
     *
     */
    public void recalculateSelection() {
        // File flags are the source of truth here; group flags, the total, select-all and the bar
        // are all derived from them.
        if (updating)
            return;
        updating = true;
        boolean allSelected = true;
        boolean isSelected = false;
        fragment.selectedSize = 0;
        List<MultiItemEntity> items = getData();
        for (MultiItemEntity i : items) {
            if (i instanceof FileGroupItem) {
                FileGroupItem group = (FileGroupItem) i;
                // A group starts as selected and is cleared by its first unselected child, so a
                // group with no children ends up selected.
                boolean selected = true;
                for (FileChildItem file : group.getSubItems()) {
                    if (!file.file.selected) {
                        // One unselected file anywhere clears select-all, and one selected file
                        // anywhere shows the bar. Example: a group with a selected 50-byte file
                        // and an unselected 70-byte file gives group.selected false, allSelected
                        // false, bar visible and selectedSize 50.
                        allSelected = selected = false;
                    } else {
                        isSelected = true;
                        fragment.selectedSize = fragment.selectedSize + file.file.getFileSize();
                    }
                }
                group.selected = selected;
            }
        }
        fragment.updateCleanText();
        fragment.setSelectAll(allSelected);

        LinearLayout bottomLayout = fragment.getBottomLayout();
        if (isSelected) {
            if (bottomLayout != null && fragment.getBottomLayout().getVisibility() != View.VISIBLE)
                fragment.getBottomLayout().setVisibility(View.VISIBLE);
        } else {
            if (bottomLayout != null && fragment.getBottomLayout().getVisibility() != View.GONE)
                fragment.getBottomLayout().setVisibility(View.GONE);
        }
        // All rows are rebound so header checkboxes show the recomputed group flags.
        notifyDataSetChanged();
        updating = false;
    }
}
