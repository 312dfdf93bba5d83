/*
 * Shows one group of photos, picked by the header argument, in a four-column grid where the user
 * can filter by age, select items and delete them. setupViews copies the group's list from the
 * shared map returned by PhotoManagerFragment.Companion.groups() into fileList, which stays the
 * full set, while the adapter holds whatever the current filter shows. Filtering rebuilds the
 * adapter from fileList. Deleting removes the checked items from the shared group, fileList and
 * the adapter before the paths go to BaseApplication for deletion. Views are read through an id
 * cache that onDestroyView clears.
 */
package com.dorratia.cn3.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrebex.antivirus.supercleaner.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.event.PhotoOperationEvent;
import com.dorratia.cn3.ui.activity.ResultActivity;
import com.dorratia.cn3.ui.adapter.PhotoManagerListAdapter;
import com.dorratia.cn3.ui.adapter.PhotoManagerOptionAdapter;
import com.dorratia.cleaner.util.FileOpener;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class PhotoManagerListFragment extends Fragment {

    public static final Companion factory = new Companion();
    /**
     * Group size when the view was set up; select-all passes it as the count shown on the delete
     * button.
     */
    private long totalCount;
    /**
     * Full list for this group, kept apart from the adapter's data so each filter change starts
     * from every file, not from the previous subset.
     */
    private final List<com.dorratia.cn3.bean.FileBean> fileList = new ArrayList();
    private final PhotoManagerListAdapter adapter = new PhotoManagerListAdapter(this);
    /**
     * Day offsets read in setupViews and matched by position to the popup's option strings; empty
     * until then, so filtering before setupViews would index past its end.
     */
    private int[] dayOptions = new int[0];
    /**
     * Key of the group in the shared map; null when no arguments were given, which leaves the grid
     * empty.
     */
    private String header;
    /**
     * Built on the first tap on the option label and reused afterwards, so its adapter keeps the
     * last selected row.
     */
    private PopupWindow popupWindow;
    private HashMap viewCache;

    /**
     * Opens the age filter drop-down under the given view, building it only once. A row click
     * marks the row, dismisses the popup, filters by that row's position and copies its text into
     * the label. The arrow icon points down while the popup is open and back up on dismiss.
     */
    private final void showTimeOptionPopup(View view) {
        if (this.popupWindow == null) {
            LayoutInflater inflater = getLayoutInflater();
            PhotoManagerOptionAdapter adapterRef = null;
            View findViewById = inflater.inflate(R.layout.pop_photo_manager_time_option, (ViewGroup) null, false);
            ListView lv = (ListView) findViewById.findViewById(R.id.lv);
            final String[] options = getResources().getStringArray(R.array.photo_manager_list_option);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                List list = ArraysKt.toList(options);
                adapterRef = new PhotoManagerOptionAdapter(activity, list);
            }
            lv.setAdapter(adapterRef);
            final PhotoManagerOptionAdapter adapterRef2 = adapterRef;
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override // android.widget.AdapterView.OnItemClickListener
                public final void onItemClick(AdapterView<?> adapterView, View view2, int i, long j) {
                    PhotoManagerOptionAdapter adapterRef3 = adapterRef2;
                    if (adapterRef3 != null) {
                        adapterRef3.setSelectedIndex(i);
                    }
                    PopupWindow popup = PhotoManagerListFragment.this.getPopupWindow();
                    if (popup != null) {
                        popup.dismiss();
                    }
                    // The same position indexes the option strings and dayOptions, so both
                    // resource arrays must list the choices in the same order.
                    PhotoManagerListFragment.filterByOption(PhotoManagerListFragment.this, i);
                    TextView textView = (TextView) PhotoManagerListFragment.this._$_findCachedViewById(R.id.tv_option);
                    textView.setText(options[i]);
                }
            });
            PopupWindow window = new PopupWindow(findViewById, -2, -2);
            // Focusable and outside-touchable, so a tap outside or the back key closes it and the
            // dismiss listener resets the arrow.
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override // android.widget.PopupWindow.OnDismissListener
                public final void onDismiss() {
                    ((ImageView) PhotoManagerListFragment.this._$_findCachedViewById(R.id.iv_option)).setImageResource(R.drawable.ic_photo_option_up);
                }
            });
            this.popupWindow = window;
        }
        ((ImageView) _$_findCachedViewById(R.id.iv_option)).setImageResource(R.drawable.ic_photo_option_down);
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            popup.showAsDropDown(view);
        }
    }

    /**
     * Shows only files updated after now plus dayOptions[i] days (field 5 is Calendar.DATE),
     * always starting from fileList. For example, an entry of -7 keeps files updated within the
     * last seven days. An entry of 0 skips the cutoff and shows every file; otherwise a cutoff of
     * now would hide all files not updated after this moment.
     */
    private final void filterByDay(int i) {
        int i2 = this.dayOptions[i];
        Calendar calender = Calendar.getInstance();
        calender.add(5, i2);
        Date time = calender.getTime();
        long time2 = time.getTime();
        ArrayList arrayList = new ArrayList();
        for (com.dorratia.cn3.bean.FileBean fileBean : this.fileList) {
            if (fileBean.getUpdateDate() > time2) {
                arrayList.add(fileBean);
            }
        }
        if (i2 == 0) {
            this.adapter.replaceData(this.fileList);
        } else {
            this.adapter.replaceData(arrayList);
        }
    }

    /**
     * Works only on the items the adapter currently shows, so files hidden by the filter are never
     * deleted. It splits them into checked and kept, sums the checked sizes and removes the
     * checked ones from the shared group and fileList. It then shows the kept ones, passes the
     * paths to BaseApplication and opens ResultActivity with the summed size.
     */
    public final void deleteSelectedFiles() {
        ArrayList arrayList = new ArrayList();
        List unSelected = new ArrayList();
        List<FileBean> selectedBeans = new ArrayList<>();
        long deletedFilesSize = 0;
        for (FileBean item : this.adapter.getData()) {
            if (item.selected) {
                deletedFilesSize += item.getFileSize();
                String filePath = item.getFilePath();
                arrayList.add(filePath);
                selectedBeans.add(item);
            } else {
                unSelected.add(item);
            }
        }
        // With no header, the shared group is left alone and no PhotoOperationEvent is posted on
        // the default EventBus.
        String createTime = this.header;
        if (createTime != null) {
            List<FileBean> list = PhotoManagerFragment.Companion.groups().get(createTime);
            if (list != null) {
                list.removeAll(selectedBeans);
            }
            EventBus.getDefault().post(new PhotoOperationEvent(false));
        }
        // fileList drops the deleted files too, so switching the filter does not show them again.
        this.fileList.removeAll(selectedBeans);
        // Only the kept items of the current view; with a filter active this is a subset of
        // fileList.
        this.adapter.replaceData(unSelected);

        BaseApplication.getInstance().deleteFilesAsync(arrayList);

        Intent result = new Intent(getActivity(), ResultActivity.class);
        result.putExtra("cacheSize", deletedFilesSize);
        result.putExtra("type", 0);
        result.putExtra("title", "图片清理");
        startActivity(result);
    }

    public final PhotoManagerListAdapter getAdapter() {
        return this.adapter;
    }

    public final PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public final long getTotalCount() {
        return this.totalCount;
    }

    /**
     * Runs from onViewCreated, so the cached lookups find real views. It reads the arguments and
     * day options, sets up the grid and loads the group into fileList and the adapter. It then
     * wires select-all, the filter label, the delete button and item taps, with the bar hidden at
     * first.
     */
    public final void setupViews() {
        Bundle arguments = getArguments();
        this.header = arguments != null ? arguments.getString("header") : null;
        int[] intArray = getResources().getIntArray(R.array.photo_manager_list_option_day);
        this.dayOptions = intArray;

        RecyclerView rv = (RecyclerView) _$_findCachedViewById(R.id.rv);
        rv.setAdapter(this.adapter);
        RecyclerView rv2 = (RecyclerView) _$_findCachedViewById(R.id.rv);
        rv2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        String createTime = this.header;
        if (createTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(5, -8);
            List<FileBean> list = PhotoManagerFragment.Companion.groups().get(createTime);
            if (list != null) {
                this.fileList.addAll(list);
                long size = list.size();
                this.totalCount = size * 1;
            }
        }
        this.adapter.addData(this.fileList);
        ((CheckBox) _$_findCachedViewById(R.id.cb_all)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The box's isChecked already holds its new state here, so the adapter's selection
                // is set to match before the footer is updated.
                PhotoManagerListFragment.this.getAdapter().selectAll(((CheckBox) PhotoManagerListFragment.this._$_findCachedViewById(R.id.cb_all)).isChecked());
                CheckBox cb_all = (CheckBox) PhotoManagerListFragment.this._$_findCachedViewById(R.id.cb_all);
                if (cb_all.isChecked()) {
                    PhotoManagerListFragment.this.updateSelection(true, true, PhotoManagerListFragment.this.getTotalCount());
                } else {
                    PhotoManagerListFragment.this.updateSelection(false, false, 0L);
                }
            }
        });
        TextView tv_option = (TextView) _$_findCachedViewById(R.id.tv_option);
        tv_option.setText("全部");
        ((TextView) _$_findCachedViewById(R.id.tv_option)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                PhotoManagerListFragment photoManagerListFragment = PhotoManagerListFragment.this;
                PhotoManagerListFragment.showOptionPopup(photoManagerListFragment, it);
            }
        });
        LinearLayout llt_bottom = (LinearLayout) _$_findCachedViewById(R.id.llt_bottom);
        llt_bottom.setVisibility(8);
        ((TextView) _$_findCachedViewById(R.id.tv_del)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                PhotoManagerListFragment.this.deleteSelectedFiles();
            }
        });
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FileBean item = PhotoManagerListFragment.this.getAdapter().getItem(i);
                if (item != null) {
                    FileOpener.openFile(PhotoManagerListFragment.this.getContext(), new File(item.getFilePath()));
                }
            }
        });
    }

    /**
     * z sets the select-all box, j is the count on the delete button and z2 shows or hides the
     * bar; for example (true, true, 12) checks the box, labels the button with 12 and slides the
     * bar in.
     */
    public final void updateSelection(boolean z, boolean z2, long j) {
        CheckBox cb_all = (CheckBox) _$_findCachedViewById(R.id.cb_all);
        cb_all.setChecked(z);
        TextView tv_del = (TextView) _$_findCachedViewById(R.id.tv_del);
        tv_del.setText("删除" + j + " 张");
        animateBottomBar(z2);
    }

    /**
     * Looks a view up in the fragment's current view and caches it by id. Returns null when there
     * is no view yet or any more; a failed lookup is stored as null, so the next call searches
     * again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Slides the bottom bar 200 pixels in (z true) or out (z false) over 200 ms. It does nothing
     * if the bar is already VISIBLE (0) and showing, or already GONE (8) and hiding. Showing keeps
     * the bar GONE until the animation ends; hiding sets it GONE at the end.
     */
    public final void animateBottomBar(final boolean z) {
        TranslateAnimation alphaAnimation;
        LinearLayout llt_bottom = (LinearLayout) _$_findCachedViewById(R.id.llt_bottom);
        if (llt_bottom.getVisibility() == 0 && z) {
            return;
        }
        LinearLayout llt_bottom2 = (LinearLayout) _$_findCachedViewById(R.id.llt_bottom);
        if (llt_bottom2.getVisibility() == 8 && !z) {
            return;
        }
        if (z) {
            LinearLayout llt_bottom3 = (LinearLayout) _$_findCachedViewById(R.id.llt_bottom);
            llt_bottom3.setVisibility(8);
            alphaAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        } else {
            LinearLayout llt_bottom4 = (LinearLayout) _$_findCachedViewById(R.id.llt_bottom);
            llt_bottom4.setVisibility(0);
            alphaAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 200.0f);
        }
        alphaAnimation.setDuration(200L);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                if (z) {
                    LinearLayout llt_bottom5 = (LinearLayout) PhotoManagerListFragment.this._$_findCachedViewById(R.id.llt_bottom);
                    llt_bottom5.setVisibility(0);
                } else {
                    LinearLayout llt_bottom6 = (LinearLayout) PhotoManagerListFragment.this._$_findCachedViewById(R.id.llt_bottom);
                    llt_bottom6.setVisibility(8);
                }
                ((LinearLayout) PhotoManagerListFragment.this._$_findCachedViewById(R.id.llt_bottom)).clearAnimation();
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.llt_bottom)).startAnimation(alphaAnimation);
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_photo_manager_list, null, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the old view tree so a recreated view is not served stale views.
        _$_clearFindViewByIdCache();
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * str becomes the header argument, the group key setupViews looks up.
         */
        public final PhotoManagerListFragment newInstance(String str) {
            PhotoManagerListFragment f = new PhotoManagerListFragment();
            Bundle arg = new Bundle();
            arg.putString("header", str);
            f.setArguments(arg);
            return f;
        }
    }

    /**
     * Public static forwarder to the private filterByDay, called from the popup's row click
     * listener.
     */
    public static final void filterByOption(PhotoManagerListFragment photoManagerListFragment, int i) {
        photoManagerListFragment.filterByDay(i);
    }

    public static final void showOptionPopup(PhotoManagerListFragment photoManagerListFragment, View view) {
        photoManagerListFragment.showTimeOptionPopup(view);
    }
}
