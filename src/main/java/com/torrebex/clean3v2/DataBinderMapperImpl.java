/*
 * Maps Android layout resource ids to the binding objects that wrap inflated views, for the
 * androidx data binding library. Each layout gets a dense code from 1 to 65 in layoutIdToCode.
 * getDataBinder turns a layout id into that code, checks that the root view has a tag, and splits
 * the codes into two groups of 50, so that bindFirstLayoutGroup or bindSecondLayoutGroup can
 * compare the tag with the one expected string and build the matching binding. getLayoutId goes
 * the other way, from a tag string to a layout id through InnerLayoutIdLookup, and
 * convertBrIdToString maps numeric binding-variable ids to names through InnerBrLookup. All tables
 * are static and filled once in static initialisers, so instances carry no state of their own and
 * collectDependencies supplies two further mappers.
 */
package com.torrebex.clean3v2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrebex.antivirus.supercleaner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. Every overridden method reads only the static tables
 * declared in this class, so any number of instances behave identically and need no setup before
 * their first call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a dense code from 1 to 65. These codes are the case labels in the
   * two bind methods, so a layout's code here, its case number and its group must all agree.
   * SparseIntArray.get returns 0 for an absent key, so 0 is never used as a code and getDataBinder
   * reads 0 as a layout that this mapper does not handle. The initial capacity of 65 equals the
   * number of entries put below.
   */
  public static final SparseIntArray layoutIdToCode =
          new SparseIntArray(65);

  static {
    // Codes follow the alphabetical order of the layout names, starting at 1 with
    // acitvity_cancel_privacy. The codes have meaning only inside this class, so they can be
    // renumbered if this table, the case labels in the bind methods and the group arithmetic in
    // getDataBinder change together, and each layout also needs its tag string in
    // InnerLayoutIdLookup.
    layoutIdToCode.put(R.layout.acitvity_cancel_privacy, 1);
    layoutIdToCode.put(R.layout.activity_data_file_permission, 2);
    layoutIdToCode.put(R.layout.activity_host, 3);
    layoutIdToCode.put(R.layout.activity_splash, 4);
    layoutIdToCode.put(R.layout.activity_tiramisu_app_permission, 5);
    layoutIdToCode.put(R.layout.app_menu_choose_sheet, 6);
    layoutIdToCode.put(R.layout.dialog_directory_choose, 7);
    layoutIdToCode.put(R.layout.dialog_disk_clea_file_list, 8);
    layoutIdToCode.put(R.layout.dialog_external_permissions, 9);
    layoutIdToCode.put(R.layout.dialog_file_create, 10);
    layoutIdToCode.put(R.layout.dialog_permission_request, 11);
    layoutIdToCode.put(R.layout.dialog_scan_progress, 12);
    layoutIdToCode.put(R.layout.file_manager_item, 13);
    layoutIdToCode.put(R.layout.fragment_antivirus, 14);
    layoutIdToCode.put(R.layout.fragment_app_list, 15);
    layoutIdToCode.put(R.layout.fragment_app_manager, 16);
    layoutIdToCode.put(R.layout.fragment_audio_manage, 17);
    layoutIdToCode.put(R.layout.fragment_battery_manage, 18);
    layoutIdToCode.put(R.layout.fragment_cpu_cool, 19);
    layoutIdToCode.put(R.layout.fragment_disk_rule_clean, 20);
    layoutIdToCode.put(R.layout.fragment_document_category, 21);
    layoutIdToCode.put(R.layout.fragment_document_manage, 22);
    layoutIdToCode.put(R.layout.fragment_file_manager, 23);
    layoutIdToCode.put(R.layout.fragment_full_scan, 24);
    layoutIdToCode.put(R.layout.fragment_home, 25);
    layoutIdToCode.put(R.layout.fragment_main, 26);
    layoutIdToCode.put(R.layout.fragment_memory_boost, 27);
    layoutIdToCode.put(R.layout.fragment_result, 28);
    layoutIdToCode.put(R.layout.fragment_settings, 29);
    layoutIdToCode.put(R.layout.fragment_tiramisu_app_list, 30);
    layoutIdToCode.put(R.layout.fragment_tools, 31);
    layoutIdToCode.put(R.layout.fragment_video_manage, 32);
    layoutIdToCode.put(R.layout.fragment_virus_info, 33);
    layoutIdToCode.put(R.layout.fragment_wx_qq_category, 34);
    layoutIdToCode.put(R.layout.fragment_wx_qq_clean, 35);
    layoutIdToCode.put(R.layout.fragment_wx_qq_deep_clean, 36);
    layoutIdToCode.put(R.layout.header_common_frame_placeholder, 37);
    layoutIdToCode.put(R.layout.header_common_text_result, 38);
    layoutIdToCode.put(R.layout.header_wx_qq_clean, 39);
    layoutIdToCode.put(R.layout.include_file_manage_bottom, 40);
    layoutIdToCode.put(R.layout.include_file_manage_more_actions, 41);
    layoutIdToCode.put(R.layout.include_home_main_item, 42);
    layoutIdToCode.put(R.layout.recycler_app_list_item, 43);
    layoutIdToCode.put(R.layout.recycler_audio_list, 44);
    layoutIdToCode.put(R.layout.recycler_directory_item, 45);
    layoutIdToCode.put(R.layout.recycler_disk_clean_child_item, 46);
    layoutIdToCode.put(R.layout.recycler_disk_clean_item, 47);
    layoutIdToCode.put(R.layout.recycler_disk_list_file, 48);
    layoutIdToCode.put(R.layout.recycler_document_list, 49);
    layoutIdToCode.put(R.layout.recycler_external_permission, 50);
    layoutIdToCode.put(R.layout.recycler_file_manage_item, 51);
    layoutIdToCode.put(R.layout.recycler_full_clean_child_item, 52);
    layoutIdToCode.put(R.layout.recycler_full_clean_item, 53);
    layoutIdToCode.put(R.layout.recycler_permission_item, 54);
    layoutIdToCode.put(R.layout.recycler_tiramisu_app_item, 55);
    layoutIdToCode.put(R.layout.recycler_tools_child, 56);
    layoutIdToCode.put(R.layout.recycler_tools_parent, 57);
    layoutIdToCode.put(R.layout.recycler_video_group, 58);
    layoutIdToCode.put(R.layout.recycler_video_info, 59);
    layoutIdToCode.put(R.layout.recycler_virus_check, 60);
    layoutIdToCode.put(R.layout.recycler_virus_info, 61);
    layoutIdToCode.put(R.layout.recycler_wx_qq_clean_item, 62);
    layoutIdToCode.put(R.layout.recycler_wx_qq_deep_file_item, 63);
    layoutIdToCode.put(R.layout.recycler_wx_qq_deep_image_group, 64);
    // 65 is the highest code. With groups of 50 it falls in the second group, because (65 - 1) /
    // 50 = 1, so its case lives in bindSecondLayoutGroup.
    layoutIdToCode.put(R.layout.recycler_wx_qq_deep_image_item, 65);
  }

  /**
   * Returns a new list on every call, holding two more mappers next to this one: one from the
   * androidx baseAdapters library and one from a second helper package. Neither is cached, so each
   * call allocates a fresh instance of both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, so the list never grows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper class of the same simple name from the androidx baseAdapters package, named in full
    // to avoid a clash with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A second mapper that also shares this class's simple name, which is why its fully qualified
    // name is used.
    result.add(new com.kk.android.comvvmhelper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when
   * layoutId is not in layoutIdToCode and throws RuntimeException when the view has no tag.
   * Otherwise it hands off to a group method, which returns the binding or throws
   * IllegalArgumentException if the tag is not the expected one. Example: a layout with code 51
   * gives (51 - 1) / 50 = 1 and goes to bindSecondLayoutGroup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 from SparseIntArray.get, and the check below treats that as a
    // layout this mapper does not handle.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views from any other layout are returned
      // null without their tag being touched. The group methods pick the binding by comparing this
      // tag, so it has to be present.
      Object tag = view.getTag();
      // A missing tag fails at once with a RuntimeException, before any group method runs, rather
      // than later as a less specific tag mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes are split into groups of 50, each handled by its own method
      switch((localizedLayoutId - 1) / 50) {
        // Codes 1 to 50 land here: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 65 give 1. A code of 101 or more would give 2, match neither case and fall
        // through to the final return of null.
        case 1: {
          return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in layoutIdToCode, and for any code whose group has no case above.
    return null;
  }

  /**
   * Handles codes 1 to 50. Each case calls equals on the string literal with the tag as argument,
   * so a null or non-String tag simply fails the match instead of throwing NullPointerException.
   * On a match it constructs that layout's binding class from the component and the view. On a
   * mismatch it throws IllegalArgumentException naming the layout and the tag it received.
   * getDataBinder calls it only after the tag has been checked for null.
   */
  public final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The caller has already limited the code to 1 to 50. A code outside that range skips every
    // case and ends in the return of null at the bottom.
    switch(localizedLayoutId) {
      case  1: {
        // Each expected tag is "layout/" plus the layout name plus "_0". The same strings are the
        // keys of InnerLayoutIdLookup, so renaming a layout means changing both places, or
        // getLayoutId and this check will disagree.
        if ("layout/acitvity_cancel_privacy_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.AcitvityCancelPrivacyBindingImpl(component, view);
        }
        // A view registered under this layout id but carrying another tag is rejected rather than
        // bound with this layout's binding class. The message includes the received tag to show
        // which layout the view actually came from.
        throw new IllegalArgumentException("The tag for acitvity_cancel_privacy is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_data_file_permission_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.ActivityDataFilePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_file_permission is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_host_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.ActivityHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_tiramisu_app_permission_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.ActivityTiramisuAppPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tiramisu_app_permission is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/app_menu_choose_sheet_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.AppMenuChooseSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_menu_choose_sheet is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/dialog_directory_choose_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.DialogDirectoryChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_directory_choose is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/dialog_disk_clea_file_list_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.DialogDiskCleaFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disk_clea_file_list is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/dialog_external_permissions_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.DialogExternalPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_external_permissions is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/dialog_file_create_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.DialogFileCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_create is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/dialog_permission_request_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.DialogPermissionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/dialog_scan_progress_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.DialogScanProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_progress is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/file_manager_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FileManagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_manager_item is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_antivirus_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentAntivirusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_antivirus is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_app_list_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_app_manager_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentAppManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_manager is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_audio_manage_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentAudioManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_manage is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_battery_manage_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentBatteryManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_manage is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_cpu_cool_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentCpuCoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cpu_cool is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_disk_rule_clean_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentDiskRuleCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disk_rule_clean is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_document_category_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentDocumentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_category is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_document_manage_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentDocumentManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_manage is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_file_manager_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentFileManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_manager is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_full_scan_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentFullScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_scan is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_memory_boost_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentMemoryBoostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_memory_boost is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_result_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_tiramisu_app_list_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentTiramisuAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiramisu_app_list is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_video_manage_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentVideoManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_manage is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_virus_info_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentVirusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_info is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_wx_qq_category_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentWxQqCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_qq_category is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_wx_qq_clean_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentWxQqCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_qq_clean is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_wx_qq_deep_clean_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.FragmentWxQqDeepCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_qq_deep_clean is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/header_common_frame_placeholder_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.HeaderCommonFramePlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_common_frame_placeholder is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/header_common_text_result_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.HeaderCommonTextResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_common_text_result is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/header_wx_qq_clean_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.HeaderWxQqCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_wx_qq_clean is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/include_file_manage_bottom_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.IncludeFileManageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_file_manage_bottom is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/include_file_manage_more_actions_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.IncludeFileManageMoreActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_file_manage_more_actions is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/include_home_main_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.IncludeHomeMainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_main_item is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/recycler_app_list_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerAppListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_app_list_item is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/recycler_audio_list_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_audio_list is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/recycler_directory_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerDirectoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_directory_item is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/recycler_disk_clean_child_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerDiskCleanChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_disk_clean_child_item is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/recycler_disk_clean_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerDiskCleanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_disk_clean_item is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/recycler_disk_list_file_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerDiskListFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_disk_list_file is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/recycler_document_list_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerDocumentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_document_list is invalid. Received: " + tag);
      }
      // Code 50 is the last one in this group, since (50 - 1) / 50 = 0, while code 51 already
      // belongs to the second group.
      case  50: {
        if ("layout/recycler_external_permission_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerExternalPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_external_permission is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case, because every case either returns a binding or throws.
    return null;
  }

  /**
   * Applies the same tag check and construction as bindFirstLayoutGroup to codes 51 to 65, the
   * codes for which (code - 1) / 50 equals 1. Codes 66 to 100 would also be routed here, so a
   * layout given such a code needs its case added in this method.
   */
  public final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first code of this group: (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/recycler_file_manage_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerFileManageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_file_manage_item is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/recycler_full_clean_child_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerFullCleanChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_full_clean_child_item is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/recycler_full_clean_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerFullCleanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_full_clean_item is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/recycler_permission_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerPermissionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_permission_item is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/recycler_tiramisu_app_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerTiramisuAppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_tiramisu_app_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/recycler_tools_child_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerToolsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_tools_child is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/recycler_tools_parent_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerToolsParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_tools_parent is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/recycler_video_group_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerVideoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_video_group is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/recycler_video_info_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerVideoInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_video_info is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/recycler_virus_check_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerVirusCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_virus_check is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/recycler_virus_info_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerVirusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_virus_info is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/recycler_wx_qq_clean_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerWxQqCleanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_wx_qq_clean_item is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/recycler_wx_qq_deep_file_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerWxQqDeepFileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_wx_qq_deep_file_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/recycler_wx_qq_deep_image_group_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerWxQqDeepImageGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_wx_qq_deep_image_group is invalid. Received: " + tag);
      }
      // 65 is the highest code in layoutIdToCode, so this is the last case that getDataBinder can
      // reach.
      case  65: {
        if ("layout/recycler_wx_qq_deep_image_item_0".equals(tag)) {
          return new com.torrebex.clean3v2.databinding.RecyclerWxQqDeepImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_wx_qq_deep_image_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a routed code with no case here, such as one from 66 to 100.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. It returns null for a null or empty
   * array and for a layout id not in layoutIdToCode. For a known layout it requires views[0] to
   * have a tag and throws RuntimeException if it has none. Every path that gets past that check
   * still ends in returning null, because no case here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can be read without a null or index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same dense code as the single-view overload; 0 means the layout is not known to
    // this mapper.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the other views in the array are never
      // read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all of the 65
    // layouts as well as for unknown ones.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to a layout resource id. It returns 0 for a null
   * tag or for a tag not in InnerLayoutIdLookup, so 0 means unknown here just as it does for the
   * code in getDataBinder. Example: "layout/fragment_home_0" gives R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for a null tag. Without this check the lookup would also find no entry, since
    // no null key is ever put, and the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // A HashMap lookup keyed by the full tag string, so the match is exact and case-sensitive,
    // including the "layout/" prefix and the "_0" suffix.
    Integer tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 before the value is unboxed.
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 52 give a name. Any
   * other id gives null, because SparseArray.get returns null for an absent key, so callers must
   * be ready for null. Example: 10 gives "checked".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted, unlike getLayoutId, so a missing id comes back as null rather
    // than as an empty string.
    String tmpCode = InnerBrLookup.sKeys.get(localId);
    return tmpCode;
  }

  /**
   * Static table of the 53 binding-variable names, keyed by numeric id and filled once, when this
   * nested class is first used. The ids run without gaps from 0 to 52, and the names appear in
   * alphabetical order with "_all" first, so a new name inserted in order shifts the ids of every
   * name after it.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 53 matches ids 0 through 52.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // Id 0 maps to "_all", and convertBrIdToString returns it like any other name.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "anti");
      sKeys.put(3, "appClick");
      sKeys.put(4, "appData");
      sKeys.put(5, "audio");
      sKeys.put(6, "audioClick");
      sKeys.put(7, "audioFragment");
      sKeys.put(8, "cacheClick");
      sKeys.put(9, "cacheItem");
      sKeys.put(10, "checked");
      sKeys.put(11, "child");
      sKeys.put(12, "cleanSrc");
      sKeys.put(13, "deep");
      sKeys.put(14, "desc");
      sKeys.put(15, "directoryAdapter");
      sKeys.put(16, "directoryClick");
      sKeys.put(17, "diskManager");
      sKeys.put(18, "document");
      sKeys.put(19, "documentFragment");
      sKeys.put(20, "file");
      sKeys.put(21, "fileClick");
      sKeys.put(22, "fileManager");
      sKeys.put(23, "fullManager");
      sKeys.put(24, "holder");
      sKeys.put(25, "homeHost");
      sKeys.put(26, "isVirus");
      sKeys.put(27, "manager");
      sKeys.put(28, "mineItemClick");
      sKeys.put(29, "normalSrc");
      sKeys.put(30, "normalState");
      sKeys.put(31, "parent");
      sKeys.put(32, "permission");
      sKeys.put(33, "permissionClick");
      sKeys.put(34, "permissionHolder");
      sKeys.put(35, "remarkHint");
      sKeys.put(36, "result");
      sKeys.put(37, "scan");
      sKeys.put(38, "showAndroidData");
      sKeys.put(39, "showExternalManage");
      sKeys.put(40, "showFullScanCleanHint");
      sKeys.put(41, "showQqHint");
      sKeys.put(42, "showVideoHint");
      sKeys.put(43, "showWxHint");
      sKeys.put(44, "title");
      sKeys.put(45, "toolItemClick");
      sKeys.put(46, "video");
      sKeys.put(47, "videoClick");
      sKeys.put(48, "virus");
      sKeys.put(49, "virusAdapter");
      sKeys.put(50, "virusClick");
      sKeys.put(51, "virusInfoAdapter");
      // 52 is the highest id, so any id above it, or any negative id, converts to null.
      sKeys.put(52, "wxQQ");
    }
  }

  /**
   * Static HashMap from each root view's tag string to its layout resource id. It covers the same
   * 65 layouts as layoutIdToCode, and getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 65 up to a table of 128 buckets with a resize threshold of
     * 128 * 0.75 = 96, so the 65 entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the exact string that the matching case in the bind methods compares with. The
      // keys must stay unique, because a second put with the same key would silently replace the
      // first layout id.
      sKeys.put("layout/acitvity_cancel_privacy_0", R.layout.acitvity_cancel_privacy);
      sKeys.put("layout/activity_data_file_permission_0", R.layout.activity_data_file_permission);
      sKeys.put("layout/activity_host_0", R.layout.activity_host);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tiramisu_app_permission_0", R.layout.activity_tiramisu_app_permission);
      sKeys.put("layout/app_menu_choose_sheet_0", R.layout.app_menu_choose_sheet);
      sKeys.put("layout/dialog_directory_choose_0", R.layout.dialog_directory_choose);
      sKeys.put("layout/dialog_disk_clea_file_list_0", R.layout.dialog_disk_clea_file_list);
      sKeys.put("layout/dialog_external_permissions_0", R.layout.dialog_external_permissions);
      sKeys.put("layout/dialog_file_create_0", R.layout.dialog_file_create);
      sKeys.put("layout/dialog_permission_request_0", R.layout.dialog_permission_request);
      sKeys.put("layout/dialog_scan_progress_0", R.layout.dialog_scan_progress);
      sKeys.put("layout/file_manager_item_0", R.layout.file_manager_item);
      sKeys.put("layout/fragment_antivirus_0", R.layout.fragment_antivirus);
      sKeys.put("layout/fragment_app_list_0", R.layout.fragment_app_list);
      sKeys.put("layout/fragment_app_manager_0", R.layout.fragment_app_manager);
      sKeys.put("layout/fragment_audio_manage_0", R.layout.fragment_audio_manage);
      sKeys.put("layout/fragment_battery_manage_0", R.layout.fragment_battery_manage);
      sKeys.put("layout/fragment_cpu_cool_0", R.layout.fragment_cpu_cool);
      sKeys.put("layout/fragment_disk_rule_clean_0", R.layout.fragment_disk_rule_clean);
      sKeys.put("layout/fragment_document_category_0", R.layout.fragment_document_category);
      sKeys.put("layout/fragment_document_manage_0", R.layout.fragment_document_manage);
      sKeys.put("layout/fragment_file_manager_0", R.layout.fragment_file_manager);
      sKeys.put("layout/fragment_full_scan_0", R.layout.fragment_full_scan);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_memory_boost_0", R.layout.fragment_memory_boost);
      sKeys.put("layout/fragment_result_0", R.layout.fragment_result);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tiramisu_app_list_0", R.layout.fragment_tiramisu_app_list);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/fragment_video_manage_0", R.layout.fragment_video_manage);
      sKeys.put("layout/fragment_virus_info_0", R.layout.fragment_virus_info);
      sKeys.put("layout/fragment_wx_qq_category_0", R.layout.fragment_wx_qq_category);
      sKeys.put("layout/fragment_wx_qq_clean_0", R.layout.fragment_wx_qq_clean);
      sKeys.put("layout/fragment_wx_qq_deep_clean_0", R.layout.fragment_wx_qq_deep_clean);
      sKeys.put("layout/header_common_frame_placeholder_0", R.layout.header_common_frame_placeholder);
      sKeys.put("layout/header_common_text_result_0", R.layout.header_common_text_result);
      sKeys.put("layout/header_wx_qq_clean_0", R.layout.header_wx_qq_clean);
      sKeys.put("layout/include_file_manage_bottom_0", R.layout.include_file_manage_bottom);
      sKeys.put("layout/include_file_manage_more_actions_0", R.layout.include_file_manage_more_actions);
      sKeys.put("layout/include_home_main_item_0", R.layout.include_home_main_item);
      sKeys.put("layout/recycler_app_list_item_0", R.layout.recycler_app_list_item);
      sKeys.put("layout/recycler_audio_list_0", R.layout.recycler_audio_list);
      sKeys.put("layout/recycler_directory_item_0", R.layout.recycler_directory_item);
      sKeys.put("layout/recycler_disk_clean_child_item_0", R.layout.recycler_disk_clean_child_item);
      sKeys.put("layout/recycler_disk_clean_item_0", R.layout.recycler_disk_clean_item);
      sKeys.put("layout/recycler_disk_list_file_0", R.layout.recycler_disk_list_file);
      sKeys.put("layout/recycler_document_list_0", R.layout.recycler_document_list);
      sKeys.put("layout/recycler_external_permission_0", R.layout.recycler_external_permission);
      sKeys.put("layout/recycler_file_manage_item_0", R.layout.recycler_file_manage_item);
      sKeys.put("layout/recycler_full_clean_child_item_0", R.layout.recycler_full_clean_child_item);
      sKeys.put("layout/recycler_full_clean_item_0", R.layout.recycler_full_clean_item);
      sKeys.put("layout/recycler_permission_item_0", R.layout.recycler_permission_item);
      sKeys.put("layout/recycler_tiramisu_app_item_0", R.layout.recycler_tiramisu_app_item);
      sKeys.put("layout/recycler_tools_child_0", R.layout.recycler_tools_child);
      sKeys.put("layout/recycler_tools_parent_0", R.layout.recycler_tools_parent);
      sKeys.put("layout/recycler_video_group_0", R.layout.recycler_video_group);
      sKeys.put("layout/recycler_video_info_0", R.layout.recycler_video_info);
      sKeys.put("layout/recycler_virus_check_0", R.layout.recycler_virus_check);
      sKeys.put("layout/recycler_virus_info_0", R.layout.recycler_virus_info);
      sKeys.put("layout/recycler_wx_qq_clean_item_0", R.layout.recycler_wx_qq_clean_item);
      sKeys.put("layout/recycler_wx_qq_deep_file_item_0", R.layout.recycler_wx_qq_deep_file_item);
      sKeys.put("layout/recycler_wx_qq_deep_image_group_0", R.layout.recycler_wx_qq_deep_image_group);
      // The last of the 65 entries, matching code 65 in layoutIdToCode and the final case of
      // bindSecondLayoutGroup.
      sKeys.put("layout/recycler_wx_qq_deep_image_item_0", R.layout.recycler_wx_qq_deep_image_item);
    }
  }
}
