/*
 * Drives an expandable list of video groups (type 0 headers, MicroVideoGroupItem) and their files
 * (type 1 rows, MicroVideoFileItem). It keeps the group flags, file flags, the activity's total
 * selected size and its select-all state consistent. Group checkbox clicks go through
 * GroupCheckListener to setGroupSelected and then updateSelectAllState. File checkbox clicks call
 * refreshAllSelection, which recomputes everything from the file flags. selectAllItems sets every
 * flag at once.
 */
package com.dorratia.cn3.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.base.util.ScreenUtils;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.ui.activity.VideosSectionActivity;
import com.dorratia.cn3.ui.adapter.holder.MicroVideoFileItem;
import com.dorratia.cn3.ui.adapter.holder.MicroVideoGroupItem;
import com.dorratia.cleaner.util.FileOpener;
import com.dorratia.cleaner.util.FileUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class VideosExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    VideosSectionActivity activity;
    /**
     * This flag is set for the duration of updateSelectAllState, selectAllItems and
     * refreshAllSelection. While it is true, those three methods return at once, so a nested call
     * during a pass is ignored. setGroupSelected does not check it.
     */
    boolean updating = false;

    public VideosExpandableItemAdapter(List<MultiItemEntity> data, VideosSectionActivity activity) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.view_videos_header);
        addItemType(1, R.layout.view_videos_item);
        new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Scans only group items and stops at the first unselected one; with no groups at all, the
     * result stays true.
     */
    public void updateSelectAllState() {
        if (updating) return;
        updating = true;
        boolean allSelect = true;
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof MicroVideoGroupItem) {
                MicroVideoGroupItem groupItem = (MicroVideoGroupItem) entity;
                if (!groupItem.selected) {
                    allSelect = false;
                    break;
                }
            }
        }
        activity.setAllSelected(allSelect);
        updating = false;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final MicroVideoGroupItem groupItem = (MicroVideoGroupItem) item;
                final ImageView imageView = holder.itemView.findViewById(R.id.iv_logo);
                final ImageView arrow = holder.itemView.findViewById(R.id.iv_arrow);
                final CheckBox cbAll = holder.itemView.findViewById(R.id.cb_all);
                ((TextView) holder.itemView.findViewById(R.id.tv_size)).setText(FileUtil.formatFileSize(groupItem.video.getTotalSize()));
                holder.setText(R.id.tv_title, groupItem.title);
                arrow.setImageResource(groupItem.isExpanded() ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right_24dp);
                // Tapping the header toggles expansion at the holder's current adapter position.
                // The position is read at click time because it may have shifted since binding,
                // and the arrow image is swapped to match.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (groupItem.isExpanded()) {
                            collapse(pos);
                            arrow.setImageResource(R.drawable.ic_arrow_right_24dp);
                        } else {
                            arrow.setImageResource(R.drawable.ic_arrow_down);
                            expand(pos);
                        }
                    }
                });
                cbAll.setChecked(groupItem.selected);
                // The group checkbox does not change selection directly; GroupCheckListener defers
                // the work and reads the checkbox state afterwards.
                cbAll.setOnClickListener(new GroupCheckListener(this, groupItem, holder, cbAll));
                if (!TextUtils.isEmpty(groupItem.video.getImage())) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(groupItem.video.getImage())
                            .into(imageView);
                }
                break;
            case 1:
                final MicroVideoFileItem fileItem = (MicroVideoFileItem) item;
                final FileBean file = fileItem.file;
                final CheckBox cbSelect = holder.itemView.findViewById(R.id.cb_select);
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_fail_placeholder)
                        .error(R.drawable.ic_fail_placeholder)
                        .fallback(R.drawable.ic_fail_placeholder);
                final ImageView imageViewLogo = holder.itemView.findViewById(R.id.iv_logo);
                int width = ScreenUtils.getScreenWidth(activity);
                // Thumbnails are a quarter of the screen width tall; a 1080 px wide screen gives
                // 270 px.
                imageViewLogo.getLayoutParams().height = width / 4;
                cbSelect.setChecked(fileItem.file.selected);
                cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping one file rebuilds every group flag, the total size and the
                        // select-all state from scratch, then refreshes the title.
                        file.selected = !file.selected;
                        refreshAllSelection();
                        activity.updateTitle();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileOpener.openFile(activity, new File(file.getFilePath()));
                    }
                });
                RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(activity).load(new File(file.getFilePath()));
                requestBuilder.apply(requestOptions);
                requestBuilder.into(imageViewLogo);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the group and every one of its files to the requested state. For example, a group with
     * files of 10 and 20 bytes where only the first was selected adds 20 to the total when
     * checked. Rows are redrawn only when the group is expanded and has children, and the title is
     * refreshed last.
     */
    public void setGroupSelected(MicroVideoGroupItem groupItem, int pos, boolean checked, boolean expanded) {
        groupItem.selected = checked;
        for (MicroVideoFileItem file : groupItem.getSubItems()) {
            // Adds or subtracts each file's size only when its state actually changes.
            if (file.file.selected != checked) {
                activity.addToTotalSize(checked ? file.file.getFileSize() : -file.file.getFileSize());
            }
            file.file.selected = checked;

        }
        if (groupItem.getSubItems() != null && groupItem.getSubItems().size() > 0 && expanded) {
            notifyItemRangeChanged(pos + 1, pos + groupItem.getSubItems().size());
        }
        activity.updateTitle();
    }

    /**
     * Resets the total to zero and adds each file's size only when checking, so unchecking
     * everything leaves the total at zero. One notifyDataSetChanged redraws every row, and
     * updateTitle runs after the flag is cleared.
     */
    public void selectAllItems(boolean checked) {
        if (updating) return;
        updating = true;
        activity.setTotalSize(0L);
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof MicroVideoGroupItem) {
                MicroVideoGroupItem groupItem = (MicroVideoGroupItem) entity;
                groupItem.selected = checked;
                for (MicroVideoFileItem file : groupItem.getSubItems()) {
                    file.file.selected = checked;
                    if (checked) activity.addToTotalSize(file.file.getFileSize());
                }
            }
        }
        notifyDataSetChanged();
        updating = false;
        activity.updateTitle();
    }

    /**
     * Derives all selection state from the file flags. A group is selected only if each of its
     * files is, and a group with no files counts as selected. Select-all is true only if every
     * file in every group is selected. The total is rebuilt from zero; selected files of 5 and 7
     * bytes give 12.
     */
    public void refreshAllSelection() {

        if (updating) return;
        updating = true;
        activity.setTotalSize(0L);
        boolean allSelected = true;
        boolean selected;
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof MicroVideoGroupItem) {
                MicroVideoGroupItem groupItem = (MicroVideoGroupItem) entity;
                selected = true;
                for (MicroVideoFileItem file : groupItem.getSubItems()) {
                    if (!file.file.selected) {
                        selected = false;
                        allSelected = false;
                    } else {
                        activity.addToTotalSize(file.file.getFileSize());
                    }
                }
                groupItem.selected = selected;
            }
        }
        activity.setAllSelected(allSelected);
        notifyDataSetChanged();
        updating = false;
        activity.updateTitle();
    }
}
