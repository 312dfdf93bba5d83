/*
 * Wires the home screen layout to a HomeFragment so that each tappable tile, the logo image and
 * the subtitle text call a matching fragment method. The constructor gathers 48 views into slots,
 * hands them to the parent and marks the binding dirty. setFragment stores the fragment and raises
 * flag 0x1. On each rebind, executeBindings snapshots and clears the flags, then fills nine cached
 * listener objects with the fragment. It attaches them to eleven views, with two of the listeners
 * each serving two views. Without a fragment every listener local is null, so all eleven views
 * lose their click handlers.
 */
package com.dorratia.cn3.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 through 47. Slots 0 to 11 hold the root and every view that gets a
     * click listener; they have no id entry here, and their tags are cleared in the constructor
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.collapsing_toolbar, 13);
        sViewsWithIds.put(R.id.iv_left_hint, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.aiv_bg, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.home_one_tap_iv, 18);
        sViewsWithIds.put(R.id.home_one_tap_title_tv, 19);
        sViewsWithIds.put(R.id.home_one_tap_content_tv, 20);
        sViewsWithIds.put(R.id.home_big_file_clean_iv, 21);
        sViewsWithIds.put(R.id.home_big_file_clean_title_tv, 22);
        sViewsWithIds.put(R.id.home_big_file_clean_content_tv, 23);
        sViewsWithIds.put(R.id.home_wechat_clean_iv, 24);
        sViewsWithIds.put(R.id.home_wechat_clean_title_tv, 25);
        sViewsWithIds.put(R.id.home_wechat_clean_content_tv, 26);
        sViewsWithIds.put(R.id.home_qq_clean_iv, 27);
        sViewsWithIds.put(R.id.home_qq_clean_title_tv, 28);
        sViewsWithIds.put(R.id.home_qq_clean_content_tv, 29);
        sViewsWithIds.put(R.id.home_video_clean_iv, 30);
        sViewsWithIds.put(R.id.home_video_clean_title_tv, 31);
        sViewsWithIds.put(R.id.home_video_clean_content_tv, 32);
        sViewsWithIds.put(R.id.home_phone_cool_iv, 33);
        sViewsWithIds.put(R.id.home_phone_cool_title_tv, 34);
        sViewsWithIds.put(R.id.home_phone_cool_content_tv, 35);
        sViewsWithIds.put(R.id.ic_notification_clean_iv, 36);
        sViewsWithIds.put(R.id.ic_notification_clean_title_tv, 37);
        sViewsWithIds.put(R.id.ic_notification_clean_content_tv, 38);
        sViewsWithIds.put(R.id.home_document_manager_iv, 39);
        sViewsWithIds.put(R.id.home_document_manager_title_tv, 40);
        sViewsWithIds.put(R.id.home_document_manager_content_tv, 41);
        sViewsWithIds.put(R.id.flt_banner, 42);
        sViewsWithIds.put(R.id.home_horizontal_item_ll1, 43);
        sViewsWithIds.put(R.id.home_horizontal_item_iv1, 44);
        sViewsWithIds.put(R.id.home_horizontal_item_tv1, 45);
        sViewsWithIds.put(R.id.home_horizontal_item_iv2, 46);
        sViewsWithIds.put(R.id.home_horizontal_item_tv2, 47);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Slots 3 to 10 are tile containers used only as click targets. They are held here because the
     * parent class exposes none of them.
     */
    private final android.widget.RelativeLayout mboundView10;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.RelativeLayout mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    // variables
    private NotificationClickListener mFragmentFNotificationAndroidViewView;
    /**
     * Like the notification listener declared just above, each of these is created on first use in
     * executeBindings. Later passes reuse it and replace only its fragment reference.
     */
    private HeaderClickListener mFragmentFHeaderAndroidViewView;
    private QqClickListener mFragmentFQqAndroidViewView;
    private DocumentClickListener mFragmentFDocumentAndroidViewView;
    private PhoneCoolClickListener mFragmentFPhoneCoolAndroidViewView;
    private VideoClickListener mFragmentFVideoAndroidViewView;
    private BigFileClickListener mFragmentFBigfileAndroidViewView;
    private WechatClickListener mFragmentFWeChatAndroidViewView;
    private OneTapClickListener mFragmentFOneTapAndroidViewView;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 48 slots cover indices 0 to 47, the highest slot named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly. For example,
        // bindings[11] fills homeHorizontalItemLl1_copy, which becomes rightLayout, while
        // bindings[1] and bindings[2] become logoImage and subtitleText.
        super(bindingComponent, root, 0
            , (com.dorratia.cn3.widget.ArcView) bindings[16]
            , (android.support.design.widget.AppBarLayout) bindings[12]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[17]
            , (android.support.v7.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // The root and each view that receives a click listener have their tags cleared here once
        // their slots are read. setRootTag then records this binding on the root.
        this.rightLayout.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The first pass sets every click handler from the fragment held at that time, which is
        // still null at this point, so handlers start out cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. Any value overlapping the mask 0x3 makes
                // executeBindings redo all nine listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15 is recognised. Any other id returns false and changes nothing.
        if (15 == variableId) {
            setFragment((com.dorratia.cn3.ui.fragment.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.dorratia.cn3.ui.fragment.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id that setVariable accepts, then asks for a rebind so the listeners
        // pick up the new fragment.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under one lock, so a setFragment call during this
            // pass raises a new flag and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every listener in this pass wraps the same fragment, even
        // if setFragment runs concurrently.
        com.dorratia.cn3.ui.fragment.HomeFragment fragment = mFragment;
        FragmentHomeBindingImpl.NotificationClickListener fragmentFNotificationAndroidViewViewObject = null;
        FragmentHomeBindingImpl.HeaderClickListener fragmentFHeaderAndroidViewViewObject = null;

        FragmentHomeBindingImpl.QqClickListener fragmentFQqAndroidViewViewObject = null;

        FragmentHomeBindingImpl.DocumentClickListener fragmentFDocumentAndroidViewViewObject = null;

        FragmentHomeBindingImpl.PhoneCoolClickListener fragmentFPhoneCoolAndroidViewViewObject = null;

        FragmentHomeBindingImpl.VideoClickListener fragmentFVideoAndroidViewViewObject = null;

        FragmentHomeBindingImpl.BigFileClickListener fragmentFBigfileAndroidViewViewObject = null;

        FragmentHomeBindingImpl.WechatClickListener fragmentFWeChatAndroidViewViewObject = null;

        FragmentHomeBindingImpl.OneTapClickListener fragmentFOneTapAndroidViewViewObject = null;

        // Example: a binding built with no fragment has flags 0x2. The mask test passes, fragment
        // is null, all nine locals stay null and every view's handler is removed. After
        // setFragment(f) the flags become 0x1; the test passes again and all nine listeners are
        // filled with f.
        if ((dirtyFlags & 0x3L) != 0) {



                // This null check means setValue never receives null here. For a non-null
                // fragment, setValue returns the listener itself.
                if (fragment != null) {
                    // read fragment::f_notification
                    fragmentFNotificationAndroidViewViewObject = (((mFragmentFNotificationAndroidViewView == null) ? (mFragmentFNotificationAndroidViewView = new NotificationClickListener()) : mFragmentFNotificationAndroidViewView).setValue(fragment));
                    // read fragment::f_header
                    fragmentFHeaderAndroidViewViewObject = (((mFragmentFHeaderAndroidViewView == null) ? (mFragmentFHeaderAndroidViewView = new HeaderClickListener()) : mFragmentFHeaderAndroidViewView).setValue(fragment));
                    // read fragment::f_qq
                    fragmentFQqAndroidViewViewObject = (((mFragmentFQqAndroidViewView == null) ? (mFragmentFQqAndroidViewView = new QqClickListener()) : mFragmentFQqAndroidViewView).setValue(fragment));
                    // read fragment::f_document
                    fragmentFDocumentAndroidViewViewObject = (((mFragmentFDocumentAndroidViewView == null) ? (mFragmentFDocumentAndroidViewView = new DocumentClickListener()) : mFragmentFDocumentAndroidViewView).setValue(fragment));
                    // read fragment::f_phoneCool
                    fragmentFPhoneCoolAndroidViewViewObject = (((mFragmentFPhoneCoolAndroidViewView == null) ? (mFragmentFPhoneCoolAndroidViewView = new PhoneCoolClickListener()) : mFragmentFPhoneCoolAndroidViewView).setValue(fragment));
                    // read fragment::f_video
                    fragmentFVideoAndroidViewViewObject = (((mFragmentFVideoAndroidViewView == null) ? (mFragmentFVideoAndroidViewView = new VideoClickListener()) : mFragmentFVideoAndroidViewView).setValue(fragment));
                    // read fragment::f_bigfile
                    fragmentFBigfileAndroidViewViewObject = (((mFragmentFBigfileAndroidViewView == null) ? (mFragmentFBigfileAndroidViewView = new BigFileClickListener()) : mFragmentFBigfileAndroidViewView).setValue(fragment));
                    // read fragment::f_WeChat
                    fragmentFWeChatAndroidViewViewObject = (((mFragmentFWeChatAndroidViewView == null) ? (mFragmentFWeChatAndroidViewView = new WechatClickListener()) : mFragmentFWeChatAndroidViewView).setValue(fragment));
                    // read fragment::f_oneTap
                    fragmentFOneTapAndroidViewViewObject = (((mFragmentFOneTapAndroidViewView == null) ? (mFragmentFOneTapAndroidViewView = new OneTapClickListener()) : mFragmentFOneTapAndroidViewView).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The document listener serves both rightLayout and the tile in slot 9, and the header
            // listener serves both logoImage and subtitleText. One shared instance of each is
            // therefore attached to two views, and updating it updates both.
            this.rightLayout.setOnClickListener(fragmentFDocumentAndroidViewViewObject);
            this.logoImage.setOnClickListener(fragmentFHeaderAndroidViewViewObject);
            // The tiles in slots 10 and 3 to 8 each get their own listener, in this order:
            // OneTapClickListener, WechatClickListener, QqClickListener, VideoClickListener,
            // PhoneCoolClickListener, NotificationClickListener and BigFileClickListener.
            this.mboundView10.setOnClickListener(fragmentFOneTapAndroidViewViewObject);
            this.mboundView3.setOnClickListener(fragmentFWeChatAndroidViewViewObject);
            this.mboundView4.setOnClickListener(fragmentFQqAndroidViewViewObject);
            this.mboundView5.setOnClickListener(fragmentFVideoAndroidViewViewObject);
            this.mboundView6.setOnClickListener(fragmentFPhoneCoolAndroidViewViewObject);
            this.mboundView7.setOnClickListener(fragmentFNotificationAndroidViewViewObject);
            this.mboundView8.setOnClickListener(fragmentFBigfileAndroidViewViewObject);
            this.mboundView9.setOnClickListener(fragmentFDocumentAndroidViewViewObject);
            this.subtitleText.setOnClickListener(fragmentFHeaderAndroidViewViewObject);
        }
    }
    // Listener Stub Implementations
    public static class NotificationClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the fragment whose openNotificationCleaner runs when the slot 7 tile is tapped.
         */
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        /**
         * Stores the fragment and returns this listener, or null for a null fragment, so the
         * result can be passed straight to setOnClickListener.
         */
        public NotificationClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here in practice, because executeBindings only calls setValue with
            // a non-null fragment and only then attaches the listener.
            this.value.openNotificationCleaner(arg0); 
        }
    }
    /**
     * Attached to both logoImage and subtitleText; a tap on either calls the fragment's
     * openAntivirus.
     */
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public HeaderClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAntivirus(arg0); 
        }
    }
    /**
     * Attached to the slot 4 tile; forwards taps to openQqClean. setValue follows the same
     * null-returning rule as the other listeners.
     */
    public static class QqClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public QqClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQqClean(arg0); 
        }
    }
    /**
     * Shared by rightLayout and the slot 9 tile, so a tap on either calls openDocumentManager.
     */
    public static class DocumentClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public DocumentClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openDocumentManager(arg0); 
        }
    }
    /**
     * Attached to the slot 6 tile. It calls openCpuCooler, a method whose name differs from this
     * listener's name.
     */
    public static class PhoneCoolClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public PhoneCoolClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCpuCooler(arg0); 
        }
    }
    /**
     * Attached to the slot 5 tile; forwards taps to openVideos.
     */
    public static class VideoClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public VideoClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openVideos(arg0); 
        }
    }
    /**
     * Attached to the slot 8 tile; forwards taps to openBigFilesClean.
     */
    public static class BigFileClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public BigFileClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openBigFilesClean(arg0); 
        }
    }
    /**
     * Attached to the slot 3 tile; forwards taps to openWeixinClean.
     */
    public static class WechatClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public WechatClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openWeixinClean(arg0); 
        }
    }
    /**
     * Attached to the slot 10 tile; forwards taps to openJunkClean.
     */
    public static class OneTapClickListener implements android.view.View.OnClickListener{
        private com.dorratia.cn3.ui.fragment.HomeFragment value;
        public OneTapClickListener setValue(com.dorratia.cn3.ui.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openJunkClean(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
