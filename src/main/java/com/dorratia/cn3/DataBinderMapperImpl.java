/*
 * Maps a layout resource id to the binding object for an inflated view, after checking that the
 * view's root tag matches the expected layout. A static SparseIntArray turns each of 53 layout ids
 * into an index from 1 to 53. getDataBinder rejects unknown layouts and untagged views, then
 * routes the index in blocks of fifty to bindFirstGroup or bindSecondGroup, whose switches compare
 * the tag and construct one binding class. Adding a layout means a new put in the static block and
 * a matching case in the right group method.
 */
package com.dorratia.cn3;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.cn3.databinding.ActivityAudioManagerBindingImpl;
import com.dorratia.cn3.databinding.ActivityBatterySaverBindingImpl;
import com.dorratia.cn3.databinding.ActivityBigFilesCleanBindingImpl;
import com.dorratia.cn3.databinding.ActivityBrowserBindingImpl;
import com.dorratia.cn3.databinding.ActivityNotificationHintBindingImpl;
import com.dorratia.cn3.databinding.ActivityPhotoManagerDetailBindingImpl;
import com.dorratia.cn3.databinding.ActivityResultBinding;
import com.dorratia.cn3.databinding.AboutActivityBinding;
import com.dorratia.cn3.databinding.AntivirusActivityBinding;
import com.dorratia.cn3.databinding.ApkManagerBindingImpl;
import com.dorratia.cn3.databinding.AppItemBinding;
import com.dorratia.cn3.databinding.AppItemBinding2;
import com.dorratia.cn3.databinding.AppManageBindingImpl;
import com.dorratia.cn3.databinding.AppManageFragmentBinding;
import com.dorratia.cn3.databinding.CacheItemBinding;
import com.dorratia.cn3.databinding.CheckItemBinding;
import com.dorratia.cn3.databinding.CleanTextBinding;
import com.dorratia.cn3.databinding.CpuCoolerActivityBinding;
import com.dorratia.cn3.databinding.DeepCleanActivityBinding;
import com.dorratia.cn3.databinding.DeepCleanBindingImpl;
import com.dorratia.cn3.databinding.DocumentCleanBindingImpl;
import com.dorratia.cn3.databinding.DocumentPagerBinding;
import com.dorratia.cn3.databinding.FileItemBinding;
import com.dorratia.cn3.databinding.FragmentHomeBindingImpl;
import com.dorratia.cn3.databinding.FragmentMineBinding;
import com.dorratia.cn3.databinding.FragmentResultBindingImpl;
import com.dorratia.cn3.databinding.FragmentSettingBindingImpl;
import com.dorratia.cn3.databinding.FrameBinding;
import com.dorratia.cn3.databinding.ItemAppCheckBindingImpl;
import com.dorratia.cn3.databinding.ItemContentBinding;
import com.dorratia.cn3.databinding.ItemFileBindingImpl;
import com.dorratia.cn3.databinding.ItemUninstallAppBindingImpl;
import com.dorratia.cn3.databinding.JunkFilesBinding;
import com.dorratia.cn3.databinding.JunkItemBinding;
import com.dorratia.cn3.databinding.ListViewLayoutBinding;
import com.dorratia.cn3.databinding.MainBinding;
import com.dorratia.cn3.databinding.MemoryCleanActivityBinding;
import com.dorratia.cn3.databinding.MicroVideoCleanActivityBinding;
import com.dorratia.cn3.databinding.NotificationCleanerBindingImpl;
import com.dorratia.cn3.databinding.PhotoManagerBindingImpl;
import com.dorratia.cn3.databinding.RecyclerViewLayoutBinding;
import com.dorratia.cn3.databinding.ScanItemBindingImpl;
import com.dorratia.cn3.databinding.ScanLayoutBindingImpl;
import com.dorratia.cn3.databinding.SplashBinding;
import com.dorratia.cn3.databinding.TitleBinding;
import com.dorratia.cn3.databinding.ToolsFragmentBinding;
import com.dorratia.cn3.databinding.VideosSectionActivityBinding;
import com.dorratia.cn3.databinding.VirusInfoBinding;
import com.dorratia.cn3.databinding.VirusItemBinding;
import com.dorratia.cn3.databinding.VirusItemBinding3;
import com.dorratia.cn3.databinding.VirusItemBindingImpl;
import com.dorratia.cn3.databinding.WebViewBinding;
import com.dorratia.cn3.databinding.WeixinCleanBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are indices 1 through 53; an absent key reads back as 0,
     * which both getDataBinder overloads treat as an unknown layout.
     */
    private static final SparseIntArray layoutTags;

    static {
        // Initial capacity 53 equals the number of put calls, so every entry fits; the first put
        // goes through the local alias and the rest through the field, which refer to the same
        // array.
        SparseIntArray sparseIntArray = new SparseIntArray(53);
        layoutTags = sparseIntArray;
        // Numbering starts at 1 because 0 means absent. Indices must stay unique and match the
        // case labels, since the group methods switch on them and an index without a case returns
        // null.
        sparseIntArray.put(R.layout.activity_about, 1);
        layoutTags.put(R.layout.activity_antivirus, 2);
        layoutTags.put(R.layout.activity_apk_manager, 3);
        layoutTags.put(R.layout.activity_app_manage, 4);
        layoutTags.put(R.layout.activity_audio_manager, 5);
        layoutTags.put(R.layout.activity_battery_saver, 6);
        layoutTags.put(R.layout.activity_big_files_clean, 7);
        layoutTags.put(R.layout.activity_browser, 8);
        layoutTags.put(R.layout.activity_cpu_cooler, 9);
        layoutTags.put(R.layout.activity_deep_clean, 10);
        layoutTags.put(R.layout.activity_document_manager, 11);
        layoutTags.put(R.layout.activity_junk_files, 12);
        layoutTags.put(R.layout.activity_main, 13);
        layoutTags.put(R.layout.activity_memory_clean, 14);
        layoutTags.put(R.layout.activity_micro_video_clean, 15);
        layoutTags.put(R.layout.activity_new_antivirus, 16);
        layoutTags.put(R.layout.activity_notification_cleaner, 17);
        layoutTags.put(R.layout.activity_notification_hint, 18);
        layoutTags.put(R.layout.activity_photo_detail, 19);
        layoutTags.put(R.layout.activity_photo_list, 20);
        layoutTags.put(R.layout.activity_result, 21);
        // Resources with the cn3_ prefix keep that prefix in the tag literal the group methods
        // compare, e.g. layout/cn3_activity_splash_0 for index 22.
        layoutTags.put(R.layout.cn3_activity_splash, 22);
        layoutTags.put(R.layout.activity_video_section, 23);
        layoutTags.put(R.layout.activity_virus_info, 24);
        layoutTags.put(R.layout.cn3_activity_web_detail, 25);
        layoutTags.put(R.layout.activity_weixin_clean, 26);
        layoutTags.put(R.layout.cn3_fragment_app_list, 27);
        layoutTags.put(R.layout.fragment_app_lock, 28);
        layoutTags.put(R.layout.fragment_deep_clean, 29);
        layoutTags.put(R.layout.fragment_document_files, 30);
        layoutTags.put(R.layout.cn3_fragment_home, 31);
        layoutTags.put(R.layout.fragment_mine, 32);
        layoutTags.put(R.layout.cn3_fragment_result, 33);
        layoutTags.put(R.layout.fragment_setting, 34);
        layoutTags.put(R.layout.cn3_fragment_tools, 35);
        layoutTags.put(R.layout.include_item_virus, 36);
        layoutTags.put(R.layout.include_item_weixin, 37);
        layoutTags.put(R.layout.include_item_weixin_head, 38);
        layoutTags.put(R.layout.include_pop_item, 39);
        layoutTags.put(R.layout.include_pop_list, 40);
        layoutTags.put(R.layout.list_item_deep_clean, 41);
        layoutTags.put(R.layout.recycle_item_virus, 42);
        layoutTags.put(R.layout.recycle_item_virus_info, 43);
        layoutTags.put(R.layout.recycler_big_file_item, 44);
        layoutTags.put(R.layout.view_app_cache_item, 45);
        layoutTags.put(R.layout.view_app_manage_item, 46);
        layoutTags.put(R.layout.view_home_item, 47);
        layoutTags.put(R.layout.view_junk_type_item, 48);
        layoutTags.put(R.layout.view_result_cooler_head_item, 49);
        layoutTags.put(R.layout.view_result_head_item, 50);
        layoutTags.put(R.layout.view_result_list_item, 51);
        layoutTags.put(R.layout.view_result_weixin_qq_item, 52);
        // Index 53 is the last entry; anything above 50 is routed to bindSecondGroup, so a 54th
        // layout needs its case there as well as a put here.
        layoutTags.put(R.layout.view_videos_item, 53);
    }

    /**
     * Returns null for layout ids absent from layoutTags; otherwise it either returns a new
     * binding or throws when the root view's tag is missing or does not match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedId = layoutTags.get(layoutId);
        // An absent key gives 0 and ends here before the tag is read, so untagged views of layouts
        // this mapper does not list raise no error.
        if (localizedId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A listed layout whose root view has no tag cannot be checked against its expected name,
        // so this fails at once with RuntimeException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // layouts are handled in groups of 50 per method
        switch ((localizedId - 1) / 50) {
            // Subtracting one puts indices 1 to 50 in group 0 and 51 to 100 in group 1: index 50
            // gives 49 / 50 = 0, index 51 gives 50 / 50 = 1.
            case 0:
                return bindFirstGroup(component, view, localizedId, tag);
            case 1:
                return bindSecondGroup(component, view, localizedId, tag);
            // Only indices above 100 would land here; with the table ending at 53 none do.
            default:
                return null;
        }
    }

    /**
     * Handles indices 1 to 50. Each case compares the tag with one literal of the form
     * layout/<resource name>_0 and constructs one binding class, passing the component and view
     * through unchanged.
     */
    private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedId, Object tag) {
        switch (localizedId) {
            // The literal sits on the left of equals, so a tag that is not a String simply fails
            // the comparison and reaches the throw instead of causing a cast error.
            case 1:
                if ("layout/activity_about_0".equals(tag)) {
                    return new AboutActivityBinding(component, view);
                }
                // A mismatch throws IllegalArgumentException with the received tag rather than
                // returning null, so a view inflated from a different layout is reported instead
                // of being bound.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_antivirus_0".equals(tag)) {
                    return new AntivirusActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_antivirus is invalid. Received: " + tag);
            // Binding class names do not track resource names (activity_apk_manager builds
            // ApkManagerBindingImpl), so renaming a layout means updating the table key, the tag
            // literal and the message together.
            case 3:
                if ("layout/activity_apk_manager_0".equals(tag)) {
                    return new ApkManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apk_manager is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_app_manage_0".equals(tag)) {
                    return new AppManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_app_manage is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_audio_manager_0".equals(tag)) {
                    return new ActivityAudioManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_audio_manager is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_battery_saver_0".equals(tag)) {
                    return new ActivityBatterySaverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_battery_saver is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_big_files_clean_0".equals(tag)) {
                    return new ActivityBigFilesCleanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_big_files_clean is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_browser_0".equals(tag)) {
                    return new ActivityBrowserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_cpu_cooler_0".equals(tag)) {
                    return new CpuCoolerActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cpu_cooler is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_deep_clean_0".equals(tag)) {
                    return new DeepCleanActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_deep_clean is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_document_manager_0".equals(tag)) {
                    return new DocumentPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_document_manager is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_junk_files_0".equals(tag)) {
                    return new JunkFilesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_junk_files is invalid. Received: " + tag);
            // Index 13 must agree with the put for activity_main; if they drift apart,
            // getDataBinder still routes by the table and this case would compare the wrong tag
            // and throw.
            case 13:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_memory_clean_0".equals(tag)) {
                    return new MemoryCleanActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_memory_clean is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_micro_video_clean_0".equals(tag)) {
                    return new MicroVideoCleanActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_micro_video_clean is invalid. Received: " + tag);
            // activity_new_antivirus (16) and activity_antivirus (2) are separate resources with
            // their own indices and binding classes, so each view must carry its own exact tag.
            case 16:
                if ("layout/activity_new_antivirus_0".equals(tag)) {
                    return new ScanLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_antivirus is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_notification_cleaner_0".equals(tag)) {
                    return new NotificationCleanerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_cleaner is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_notification_hint_0".equals(tag)) {
                    return new ActivityNotificationHintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_hint is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_photo_detail_0".equals(tag)) {
                    return new ActivityPhotoManagerDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_photo_list_0".equals(tag)) {
                    return new PhotoManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_result_0".equals(tag)) {
                    return new ActivityResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
            case 22:
                if ("layout/cn3_activity_splash_0".equals(tag)) {
                    return new SplashBinding(component, view);
                }
                // Only the literal passed to equals decides the match; the text of the exception
                // plays no part in it.
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_video_section_0".equals(tag)) {
                    return new VideosSectionActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_section is invalid. Received: " + tag);
            // activity_virus_info (24) and recycle_item_virus_info (43) have tags that differ in
            // their prefix, so a view of one can never satisfy the other's case.
            case 24:
                if ("layout/activity_virus_info_0".equals(tag)) {
                    return new VirusInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_virus_info is invalid. Received: " + tag);
            case 25:
                if ("layout/cn3_activity_web_detail_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_detail is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_weixin_clean_0".equals(tag)) {
                    return new WeixinCleanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_weixin_clean is invalid. Received: " + tag);
            // Fragment layouts begin at index 27 and use the same tag check, since the mapper sees
            // only the inflated root view, not what hosts it.
            case 27:
                if ("layout/cn3_fragment_app_list_0".equals(tag)) {
                    return new AppManageFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_app_lock_0".equals(tag)) {
                    return new RecyclerViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
            case 29:
                if ("layout/fragment_deep_clean_0".equals(tag)) {
                    return new DeepCleanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deep_clean is invalid. Received: " + tag);
            case 30:
                if ("layout/fragment_document_files_0".equals(tag)) {
                    return new DocumentCleanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_document_files is invalid. Received: " + tag);
            case 31:
                if ("layout/cn3_fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 32:
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            case 33:
                if ("layout/cn3_fragment_result_0".equals(tag)) {
                    return new FragmentResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
            case 34:
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentMineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            case 35:
                if ("layout/cn3_fragment_tools_0".equals(tag)) {
                    return new ToolsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
            // Every call constructs a new binding for the given view; nothing is cached here, so
            // repeated inflation of the same layout yields separate binding objects.
            case 36:
                if ("layout/include_item_virus_0".equals(tag)) {
                    return new VirusItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_virus is invalid. Received: " + tag);
            case 37:
                if ("layout/include_item_weixin_0".equals(tag)) {
                    return new AppItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_weixin is invalid. Received: " + tag);
            // include_item_weixin_head (38) and include_item_weixin (37) are distinct indices;
            // equals is exact, so the longer name never satisfies the shorter literal.
            case 38:
                if ("layout/include_item_weixin_head_0".equals(tag)) {
                    return new CacheItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_item_weixin_head is invalid. Received: " + tag);
            case 39:
                if ("layout/include_pop_item_0".equals(tag)) {
                    return new TitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_pop_item is invalid. Received: " + tag);
            case 40:
                if ("layout/include_pop_list_0".equals(tag)) {
                    return new ListViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_pop_list is invalid. Received: " + tag);
            case 41:
                if ("layout/list_item_deep_clean_0".equals(tag)) {
                    return new VirusItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_deep_clean is invalid. Received: " + tag);
            case 42:
                if ("layout/recycle_item_virus_0".equals(tag)) {
                    return new VirusItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycle_item_virus is invalid. Received: " + tag);
            case 43:
                if ("layout/recycle_item_virus_info_0".equals(tag)) {
                    return new ScanItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycle_item_virus_info is invalid. Received: " + tag);
            case 44:
                if ("layout/recycler_big_file_item_0".equals(tag)) {
                    return new ItemFileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_big_file_item is invalid. Received: " + tag);
            case 45:
                if ("layout/view_app_cache_item_0".equals(tag)) {
                    return new ItemAppCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_app_cache_item is invalid. Received: " + tag);
            case 46:
                if ("layout/view_app_manage_item_0".equals(tag)) {
                    return new ItemUninstallAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_app_manage_item is invalid. Received: " + tag);
            case 47:
                if ("layout/view_home_item_0".equals(tag)) {
                    return new ItemContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_home_item is invalid. Received: " + tag);
            case 48:
                if ("layout/view_junk_type_item_0".equals(tag)) {
                    return new AppItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_junk_type_item is invalid. Received: " + tag);
            case 49:
                if ("layout/view_result_cooler_head_item_0".equals(tag)) {
                    return new JunkItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_result_cooler_head_item is invalid. Received: " + tag);
            // Index 50 is the highest this method covers: (50 - 1) / 50 = 0 routes it here, while
            // 51 goes to bindSecondGroup.
            case 50:
                if ("layout/view_result_head_item_0".equals(tag)) {
                    return new CheckItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_result_head_item is invalid. Received: " + tag);
        }
        // Reached only by an index from 1 to 50 with no case label; with all fifty labels present,
        // a consistent table never gets here.
        return null;
    }

    /**
     * Returns null when the array is null or empty, the layout is absent from the table, or the
     * first view has a tag; it throws only when the first view is untagged, so this overload never
     * constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutTags.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists the base adapters mapper and the com.dorratia.base mapper as this mapper's
     * dependencies, in that order; a new list sized for exactly these two is built on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dorratia.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Covers indices 51 to 100, of which only 51, 52 and 53 exist; the tag check and exception
     * follow the same rule as bindFirstGroup.
     */
    private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int localizedId, Object tag) {
        switch (localizedId) {
            // Arrives here because (51 - 1) / 50 = 1 in getDataBinder's routing.
            case 51:
                if ("layout/view_result_list_item_0".equals(tag)) {
                    return new FrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_result_list_item is invalid. Received: " + tag);
            case 52:
                if ("layout/view_result_weixin_qq_item_0".equals(tag)) {
                    return new CleanTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_result_weixin_qq_item is invalid. Received: " + tag);
            case 53:
                if ("layout/view_videos_item_0".equals(tag)) {
                    return new FileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_videos_item is invalid. Received: " + tag);
            // An index from 51 to 100 without a case label returns null instead of throwing, so a
            // layout added to the table but not here yields no binding.
            default:
                return null;
        }
    }
}
