/*
 * Shows a sectioned RecyclerView of files, one section per MicroVideoBean, with the section's
 * files taken from sectionFiles under the same index. Each header shows the bean's name, total
 * size and image, plus a select-all box. Clicking a header toggles that section's fold state in
 * itemChecked. Item rows show a file's date or name, size, thumbnail and checkbox, and a tap opens
 * the file. Every check change adjusts the activity's running total through addToTotalSize and
 * then calls updateTitle. FileBean.selected is the per-file truth that rows display on each
 * rebind.
 */
package com.dorratia.cn3.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.util.ScreenUtils;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.ui.activity.VideosSectionActivity;
import com.dorratia.cn3.ui.adapter.holder.VideosFooterHolder;
import com.dorratia.cn3.ui.adapter.holder.VideosHeadHolder;
import com.dorratia.cn3.ui.adapter.holder.VideosItemHolder;
import com.dorratia.cleaner.util.FileOpener;
import com.dorratia.cleaner.util.FileUtil;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class VideosSectionAdapter extends SectionedRecyclerViewAdapter<VideosHeadHolder, VideosItemHolder, VideosFooterHolder> {

    public List<ScanCleanBean.MicroVideoBean> microVideos;

    /**
     * Keyed by section index; every index from 0 to microVideos.size()-1 needs a list here, or the
     * per-section count and binding fail on null.
     */
    public Map<Integer, List<FileBean>> sectionFiles;

    /**
     * Section index to select-all state; a missing entry reads as unchecked.
     */
    public Map<Integer, Boolean> headerChecked;

    public Map<Integer, CheckBox> headerCheckBoxes;

    /**
     * Section index to fold state, where true means folded; a missing entry reads as expanded.
     */
    public Map<Integer, Boolean> itemChecked;

    VideosSectionActivity activity;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int a() {
        // One section per MicroVideoBean.
        return microVideos.size();
    }

    @Override
    protected int a(int i) {
        return sectionFiles.get(i).size();
    }

    @Override
    protected boolean d(int section) {
        // Answers true for every section index.
        return true;
    }

    @Override
    protected VideosHeadHolder c(ViewGroup viewGroup, int i) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_videos_header, viewGroup, false);
        return new VideosHeadHolder(headerView);
    }

    @Override
    protected VideosItemHolder a(ViewGroup viewGroup, int i) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_videos_item, viewGroup, false);
        return new VideosItemHolder(headerView);
    }

    @Override
    protected VideosFooterHolder b(ViewGroup viewGroup, int i) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_videos_footer, viewGroup, false);
        return new VideosFooterHolder(headerView);
    }

    @Override
    protected void b(VideosHeadHolder viewHolder, final int section) {
        final ScanCleanBean.MicroVideoBean microVideo = microVideos.get(section);
        // A section with no stored state is treated as unchecked.
        final Boolean checked = headerChecked.get(section) == null ? false : headerChecked.get(section).booleanValue();
        viewHolder.titleText.setText(microVideo.getName());
        // The raw total size is kept as the view's tag alongside its formatted text.
        viewHolder.sizeText.setTag(microVideo.getTotalSize());
        viewHolder.sizeText.setText(FileUtil.formatFileSize(microVideo.getTotalSize()));
        viewHolder.titleText.setText(microVideo.getName());
        // Detaching before setChecked keeps a recycled header's old listener from firing and
        // altering the activity's total.
        viewHolder.selectAllBox.setOnCheckedChangeListener(null);
        viewHolder.selectAllBox.setChecked(checked);
        // Keeps the box most recently bound for this section.
        headerCheckBoxes.put(section, viewHolder.selectAllBox);
        viewHolder.selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                headerChecked.put(section, isChecked);
                // The whole section size is added or removed, less the files already in that
                // state. For example, a 30 MB section checked and then unchecked nets zero.
                activity.addToTotalSize(isChecked ? microVideo.getTotalSize() : -microVideo.getTotalSize());
                for (FileBean file : sectionFiles.get(section)) {
                    // Files already in the target state are backed out. For example, with files of
                    // 10 and 20 in a section of total 30 and the 10 already selected, checking
                    // adds 30 and subtracts 10, a net gain of 20.
                    if (file.selected == isChecked) {
                        activity.addToTotalSize(isChecked ? -file.getFileSize() : file.getFileSize());
                    }
                    file.selected = isChecked;
                }
                activity.updateTitle();
                // Rebinding after the loop lets every row box pick up its file's new selected
                // value.
                setHeaderChecked(section, isChecked);
            }
        });
        // Clicking the header toggles whether this section's items are collapsed
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean checked = itemChecked.get(section) == null ? false : itemChecked.get(section);
                itemChecked.put(section, !checked.booleanValue());
                notifyDataSetChanged();
            }
        });
        // Skipped when the bean has no image string, so Glide is never asked to load an empty
        // model.
        if (!TextUtils.isEmpty(microVideo.getImage())) {
            com.bumptech.glide.Glide.with(activity).load(microVideo.getImage()).into(viewHolder.logoImage);
        }
    }

    /**
     * Stores the section's check state and rebinds all rows, which show each FileBean.selected.
     */
    public void setHeaderChecked(Integer section, Boolean isChecked) {
        this.headerChecked.put(section, isChecked);
        notifyDataSetChanged();
    }

    @Override
    protected void a(VideosFooterHolder viewHolder, int i) {

    }

    @Override
    protected void a(VideosItemHolder viewHolder, int section, int row) {
        Boolean folded = itemChecked.get(section) == null ? false : itemChecked.get(section);
        if (folded.booleanValue()) {
            // A folded row is hidden by zero height while still counted, so section positions stay
            // the same.
            viewHolder.containerLayout.getLayoutParams().height = 0;
        } else {
            // Expanded rows are a quarter of the screen width tall, for example 270 px on a 1080
            // px wide screen.
            viewHolder.containerLayout.getLayoutParams().height = ScreenUtils.getScreenWidth(activity) / 4;
        }
        final FileBean fileBean = sectionFiles.get(section).get(row);
        // The row shows the file's own selection; a header toggle has already set it on every file
        // of its section.
        final boolean checked = fileBean.selected;

        // A known update date, formatted yyyy-MM-dd, takes precedence over the file name.
        if (fileBean.getUpdateDate() != null) {
            viewHolder.titleText.setText(dateFormat.format(fileBean.getUpdateDate()));
        } else {
            viewHolder.titleText.setText(fileBean.getName());
        }
        viewHolder.sizeText.setText(FileUtil.formatFileSize(fileBean.getFileSize()));
        // Detached for the same reason as the header box: a recycled holder's listener belongs to
        // another FileBean.
        viewHolder.selectBox.setOnCheckedChangeListener(null);
        viewHolder.selectBox.setChecked(checked);
        viewHolder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fileBean.selected = isChecked;
                activity.addToTotalSize(isChecked ? fileBean.getFileSize() : -fileBean.getFileSize());
                activity.updateTitle();
            }
        });
        if (fileBean.getUpdateDate() != null) {
            viewHolder.titleText.setText(dateFormat.format(fileBean.getUpdateDate()));
        } else {
            viewHolder.titleText.setText(fileBean.getName());
        }
        viewHolder.sizeText.setText(FileUtil.formatFileSize(fileBean.getFileSize()));

        // One drawable covers the loading, failed and null-model cases.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_fail_placeholder)
                .error(R.drawable.ic_fail_placeholder)
                .fallback(R.drawable.ic_fail_placeholder);
        RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(activity).load(new File(fileBean.getFilePath()));
        builder.apply(options);
        builder.into(viewHolder.logoImage);

        // Only the container reacts to taps and opens the file; the checkbox handles its own taps.
        viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileOpener.openFile(activity, new File(fileBean.getFilePath()));
            }
        });
    }
}
