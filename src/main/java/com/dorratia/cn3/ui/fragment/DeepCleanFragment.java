/*
 * Shows one tab of deep-clean results that the hosting DeepCleanActivity has already gathered,
 * groups them by month of update into expandable sections, lets the user select files, and deletes
 * the selected ones. initData reads the tab position and wires the listeners. loadGroupFiles then
 * finds this tab's files by matching the tab name against the activity's deep groups, and
 * setupList builds the groups and the adapter. Cleaning asks for confirmation, then removes items
 * from the adapter and from the activity's fileMap list. It passes the paths to BaseApplication
 * for async deletion and opens ResultActivity with the bytes freed.
 */
package com.dorratia.cn3.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorratia.base.activity.BaseFragment;
import com.dorratia.base.util.ToastUtil;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.databinding.DeepCleanBinding;
import com.dorratia.cn3.listener.OnLoadMoreScrollListener;
import com.dorratia.cn3.ui.activity.DeepCleanActivity;
import com.dorratia.cn3.ui.activity.ResultActivity;
import com.dorratia.cn3.ui.adapter.DeepExpandableItemAdapter;
import com.dorratia.cn3.ui.adapter.holder.FileChildItem;
import com.dorratia.cn3.ui.adapter.holder.FileGroupItem;
import com.dorratia.cleaner.util.DateUtil;
import com.dorratia.cleaner.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeepCleanFragment extends BaseFragment<DeepCleanBinding> {

    /**
     * Index into the deep_clean_tab string array. It also picks the layout: tabs 3 and 4 get a
     * linear list, and every other tab gets a 4-column grid.
     */
    int                         tabPosition;
    DeepCleanActivity           activity;
    DeepExpandableItemAdapter   adapter;

    /**
     * Maps a month key, or "other" for files with no update date, to that month's files. It is
     * rebuilt on each setupList.
     */
    Map<String, List<FileBean>> groupedFiles;
    List<MultiItemEntity>       items;
    /**
     * Stays null when the activity has no data or no deep group matches the tab name, and
     * setupList then returns before building anything.
     */
    List<FileBean> files = null;
    private LinearLayout       bottomLayout;
    /**
     * Key of this tab's list in activity.fileMap, so that cleaning removes the deleted files from
     * the activity's data as well.
     */
    private String             groupKey;
    /**
     * Bytes currently chosen for cleaning, shown on the clean button. The adapter is given this
     * fragment, and these fields are public.
     */
    public  long               selectedSize = 0;
    /**
     * Sum of the sizes of this tab's files. Select-all copies it into selectedSize.
     */
    public  long               totalSize    = 0;

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_deep_clean;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    /**
     * A negative size is shown as zero. The text is "清理 " followed by the formatted size.
     */
    public void updateCleanText() {
        if (selectedSize < 0) {
            selectedSize = 0;
        }
        binding.cleanButton.setText("清理 " + FileUtil.formatFileSize(selectedSize));
    }

    /**
     * setChecked changes the box without firing its OnClickListener, so selectedSize is left as it
     * is. The bottom bar is visible only while the box is checked.
     */
    public void setSelectAll(boolean check) {
        binding.selectAllCheck.setChecked(check);
        if (check) {
            if (bottomLayout != null && bottomLayout.getVisibility() != View.VISIBLE) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottomLayout != null && bottomLayout.getVisibility() != View.GONE) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The position is stored under "pos", and initData reads it back with a default of 0.
     */
    public static Fragment newInstance(int position) {
        Bundle   bundle = new Bundle();
        bundle.putInt("pos", position);
        Fragment fragment = new DeepCleanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The host must be a DeepCleanActivity, or this cast throws ClassCastException.
        activity = (DeepCleanActivity) getActivity();
        bottomLayout = binding.bottomLayoutView;

        bottomLayout.setVisibility(View.GONE);
        tabPosition = getArguments().getInt("pos", 0);
        initListeners();
        loadGroupFiles();
    }

    private void loadGroupFiles() {
        // tabPosition must be a valid index into this array.
        String[] array = getResources().getStringArray(R.array.deep_clean_tab);
        String tabName = array[tabPosition];
        // If either is null, setupList sees files as null and returns without creating an adapter.
        if (activity.fileMap == null || activity.chat == null) {
            setupList();
            return;
        }

        for (ScanCleanBean.ChatBean.DeepGroupBean item : activity.chat.getDeepGroup()) {

            // The first deep group whose key equals the tab name wins, and its key then indexes
            // fileMap.
            if (TextUtils.equals(item.getKey(), tabName)) {
                groupKey = item.getKey();
                files = activity.fileMap.get(item.getKey());
                break;
            }
        }
        setupList();
    }

    private void setupList() {

        if (files == null) {
            return;
        }


        groupedFiles = new HashMap<>();
        items = new ArrayList<>();
        // Iterates over a copy, so changes to the shared list during the loop don't affect it.
        List<FileBean> clone = new ArrayList<>(files);

        for (FileBean item : clone) {
            // A dated file goes under DateUtil.formatMonth of its date, and an undated one goes
            // under "other". For example, three files from the same month end up in one group of
            // three.
            if (item.getUpdateDate() != null) {
                String  key   = DateUtil.formatMonth(item.getUpdateDate());
                List<FileBean> group = groupedFiles.get(key) == null ? new ArrayList<>() : groupedFiles.get(key);
                group.add(item);
                groupedFiles.put(key, group);
            } else {
                List<FileBean> group = groupedFiles.get("other") == null ? new ArrayList<>() : groupedFiles.get("other");
                group.add(item);
                groupedFiles.put("other", group);
            }
            // Counts every file, dated or not.
            totalSize += item.getFileSize();

        }

        // HashMap iteration order, so the order of the groups is not fixed.
        for (String key : groupedFiles.keySet()) {
            List<FileBean> groupList = groupedFiles.get(key);
            FileGroupItem  group     = new FileGroupItem(key, "");
            // Groups and files all start unselected, which matches selectedSize being reset to 0
            // below.
            group.selected = false;
            for (int i = 0; i < groupList.size(); i++) {
                FileBean item = groupList.get(i);
                item.selected = false;
                FileChildItem child = new FileChildItem(item, key);
                group.addSubItem(child);
            }
            items.add(group);
        }

        adapter = new DeepExpandableItemAdapter(items, getActivity(), this, tabPosition);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager manager;
        if (tabPosition==4||tabPosition==3){
            manager =  new LinearLayoutManager(getActivity());
        }else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            // In the grid, only view type 1 sits in a single cell of 4; every other view type
            // fills the whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // view type 1 takes a single cell, every other type spans the full row
                    return adapter.getItemViewType(i) != 1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
            manager = gridLayoutManager;
        }
        binding.recyclerView.setLayoutManager(manager);
        if(binding.recyclerView.getItemAnimator() != null){
            // With a change duration of 0, toggling a selection redraws the item without the
            // change animation.
            binding.recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // Groups start expanded, so every file is visible at once.
        adapter.expandAll();
        selectedSize = 0;
        setSelectAll(false);
        updateCleanText();


        if (items.size() > 0) {
            binding.listContainer.setVisibility(View.GONE);
        } else {
            // With no groups, the scanning view shows while activity.scanTask is scanning;
            // otherwise the empty view shows.
            if (activity.scanTask == null || !activity.scanTask.isScanning()) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.scanningView.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.scanningView.setVisibility(View.VISIBLE);
            }
            binding.loadingView.setVisibility(View.INVISIBLE);
            binding.bottomLayoutView.setVisibility(View.INVISIBLE);
        }

    }


    private void initListeners() {
        binding.selectAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedSize is set before the adapter check, so it changes even with no list,
                // but the button text is refreshed only when an adapter exists.
                selectedSize = binding.selectAllCheck.isChecked() ? totalSize : 0;
                if (adapter == null) {
                    return;
                }
                adapter.selectAll(binding.selectAllCheck.isChecked());
                updateCleanText();
            }
        });
        binding.recyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
            }
        });

        binding.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.deep_clean_fragment_dialog_clean_title)
                        .setMessage(R.string.deep_clean_fragment_dialog_clean_message)
                        .setNegativeButton(R.string.deep_clean_fragment_dialog_clean_negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string
                                .deep_clean_fragment_dialog_clean_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Posting runs the cleanup in a later message on this thread's
                                // looper, after the dialog click has finished.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cleanSelectedFiles();
                                    }
                                });
                            }
                        })
                        .create()
                        .show();

            }
        });

        binding.comingSoonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getActivity(), "敬请期待~");
            }
        });

    }

    /**
     * Gathers the paths and the total bytes of the selected items, replaces the adapter data with
     * what is kept, queues the deletion and opens the result screen. totalClean counts bytes.
     */
    private void cleanSelectedFiles() {
        List<String>          deletePath  = new ArrayList<>();
        List<MultiItemEntity> deleteItems = new ArrayList<>();
        long                  totalClean  = 0;
        // With select-all on, every selected child is deleted and this tab's group in the
        // activity's fileMap is cleared.
        if (binding.selectAllCheck.isChecked()) {
            List<MultiItemEntity> nodeList = new ArrayList<>(adapter.getData());
            for (MultiItemEntity node : nodeList) {
                if (node instanceof FileChildItem) {
                    FileChildItem item = (FileChildItem) node;
                    if (item.file.selected) {
                        totalClean += item.file.getFileSize();
                        deletePath.add(item.file.getFilePath());
                    }
                }
            }

            // The adapter is emptied here, and deleteItems stays empty in this branch, so the
            // later replaceData also leaves it empty.
            adapter.replaceData(new ArrayList<>());
            totalSize = 0;
            //列表被全部删除 直接清空数据
            List<FileBean> groupList = activity.fileMap.get(groupKey);
            if (groupList != null) {
                groupList.clear();
            }

        } else {
            List<MultiItemEntity> nodeList = new ArrayList<>(adapter.getData());
            for (int i = 0; i < nodeList.size(); i++) {
                MultiItemEntity node = nodeList.get(i);
                // A selected group deletes all its children; unselected group headers are kept by
                // the loop below, in list order. Children of a selected group may also be counted
                // again in the loop below if they are marked selected themselves.
                if (node instanceof FileGroupItem) {
                    FileGroupItem item = (FileGroupItem) node;
                    // Every group looks up the same groupKey list, because a tab holds a single
                    // fileMap entry.
                    List<FileBean> groupList = activity.fileMap.get(groupKey);
                    if (item.selected) {
                        List<FileChildItem> subItems = item.getSubItems();
                        for (FileChildItem child : subItems) {
                            totalClean += child.file.getFileSize();
                            totalSize -= child.file.getFileSize();
                            deletePath.add(child.file.getFilePath());
                            if (groupList != null) {
                                groupList.remove(child.file);
                            }
                        }
                        if (!item.isExpanded()) {
                            item.setExpanded(true);
                        }
                    }

                }
            }

            // A fresh snapshot taken after the group pass, so the decision for each node uses the
            // adapter's current data.
            List<MultiItemEntity> list = new ArrayList<>(adapter.getData());
            for (int j = 0; j < list.size(); j++) {

                MultiItemEntity node = list.get(j);
                // Kept: unselected group headers and unselected children, in list order. Dropped:
                // selected children and the headers of selected groups.
                if (node instanceof FileGroupItem && !((FileGroupItem) node).selected) {
                    deleteItems.add(node);
                }
                if (node instanceof FileChildItem) {
                    FileChildItem item = (FileChildItem) node;
                    if (item.file.selected) {
                        totalClean += item.file.getFileSize();
                        totalSize -= item.file.getFileSize();
                        deletePath.add(item.file.getFilePath());
                        List<FileBean> groupList = activity.fileMap.get(groupKey);
                        if (groupList != null) {
                            groupList.remove(item.file);
                        }
                    } else {
                        deleteItems.add(node);
                    }
                }
            }

        }

        binding.cleanButton.setText("清理");
        adapter.replaceData(deleteItems);
        // The background delete is queued only when at least one path was collected.
        if (!deletePath.isEmpty()) {
            BaseApplication.getInstance().deleteFilesAsync(deletePath);
        }

        Intent result = new Intent(getActivity(), ResultActivity.class);
        result.putExtra("type", 0);
        // The title depends on whether activity.id equals "qq". cacheSize carries totalClean in
        // bytes, and type is 0.
        result.putExtra("title",TextUtils.equals(activity.id, "qq") ?  "QQ清理" : "微信清理");
        result.putExtra("cacheSize", totalClean);
        startActivity(result);

    }
}
