/*
 * Maps each drawable resource name to a fixed int ID, so code can refer to an image, shape,
 * selector or animation frame through a Java constant instead of a string. Every field is a static
 * final int initialised with a literal, so it is a compile-time constant that the Java compiler
 * copies into each class that uses it; changing a value here has no effect on already-built
 * callers until they are rebuilt too. The class holds no mutable state, needs no set-up and
 * imposes no call order. Callers pass these ints to Android resource APIs, which resolve each ID
 * against the app's packaged resources.
 */
package com.dorratia.cn3;

/**
 * All 378 fields share the upper half 0x7f08, and their low 16 bits run without a gap from 0x0007
 * to 0x0180, one step per field in declaration order, which is also the names' ascending
 * character-code order. Under Android's resource ID layout the top byte 0x7f marks the
 * application's own package and the next byte 0x08 the resource type, so the low 16 bits are the
 * entry index. Any added constant has to keep that layout, and an ID that repeats another would
 * point two names at one entry.
 */
public final class R$drawable {
  /**
   * Lowest ID in the class: 0x7f080007 splits into package byte 0x7f, type byte 0x08 and entry
   * 0x0007, so index 7, and each later field adds exactly one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * abc_btn_check_to_on_mtrl_000 and _015 get 0x0b and 0x0c, one apart, although their name
   * suffixes differ by fifteen; IDs follow position in the sorted list, never the numbers inside
   * names.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  /**
   * The same holds here: suffixes 00001 and 00012 map to adjacent entries 0x12 and 0x13.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  /**
   * abc_text_cursor_material (0x4e) comes before the abc_textfield_ entries (0x55 onward) because
   * '_' has a lower character code than 'f', which is the order the list follows.
   */
  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_material = 0x7f080059;

  public static final int abc_vector_test = 0x7f08005a;

  /**
   * After the last abc_ entry, abc_vector_test at 0x5a, the sequence continues at 0x5b; moving to
   * a new name prefix never restarts the index.
   */
  public static final int avd_hide_password = 0x7f08005b;

  public static final int avd_show_password = 0x7f08005c;

  public static final int back_top = 0x7f08005d;

  public static final int background_circle = 0x7f08005e;

  public static final int bg_checkbox_lock = 0x7f08005f;

  public static final int blue_selected = 0x7f080060;

  public static final int blue_selected_part = 0x7f080061;

  public static final int blue_unselected = 0x7f080062;

  public static final int brvah_sample_footer_loading = 0x7f080063;

  public static final int brvah_sample_footer_loading_progress = 0x7f080064;

  /**
   * card_back0 (0x65) sorts ahead of card_background_white (0x66) because the character '0' is
   * lower than 'g', so a shared prefix is broken by the first differing character, not by word
   * boundaries.
   */
  public static final int card_back0 = 0x7f080065;

  public static final int card_background_white = 0x7f080066;

  public static final int checkbox_file = 0x7f080067;

  public static final int clean_cache_button = 0x7f080068;

  public static final int clean_center_blue_bg = 0x7f080069;

  public static final int clean_center_light_bg = 0x7f08006a;

  public static final int clean_progress_bg = 0x7f08006b;

  public static final int clean_rubbish = 0x7f08006c;

  public static final int design_bottom_navigation_item_background = 0x7f08006d;

  public static final int design_fab_background = 0x7f08006e;

  public static final int design_ic_visibility = 0x7f08006f;

  public static final int design_ic_visibility_off = 0x7f080070;

  public static final int design_password_eye = 0x7f080071;

  public static final int design_snackbar_background = 0x7f080072;

  public static final int download_confirm_background_confirm = 0x7f080073;

  public static final int download_confirm_background_landscape = 0x7f080074;

  public static final int download_confirm_background_portrait = 0x7f080075;

  public static final int example_appwidget_preview = 0x7f080076;

  public static final int finger = 0x7f080077;

  /**
   * The gdt_ group takes 27 consecutive IDs, 0x7f080078 through 0x7f080092, from gdt_ic_back to
   * gdt_ic_volume_on: 0x92 − 0x78 + 1 = 27.
   */
  public static final int gdt_ic_back = 0x7f080078;

  public static final int gdt_ic_browse = 0x7f080079;

  public static final int gdt_ic_download = 0x7f08007a;

  public static final int gdt_ic_enter_fullscreen = 0x7f08007b;

  public static final int gdt_ic_exit_fullscreen = 0x7f08007c;

  public static final int gdt_ic_express_back_to_port = 0x7f08007d;

  public static final int gdt_ic_express_close = 0x7f08007e;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f08007f;

  public static final int gdt_ic_express_pause = 0x7f080080;

  public static final int gdt_ic_express_play = 0x7f080081;

  public static final int gdt_ic_express_volume_off = 0x7f080082;

  public static final int gdt_ic_express_volume_on = 0x7f080083;

  public static final int gdt_ic_gesture_arrow_down = 0x7f080084;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080085;

  public static final int gdt_ic_gesture_hand = 0x7f080086;

  public static final int gdt_ic_native_back = 0x7f080087;

  public static final int gdt_ic_native_download = 0x7f080088;

  public static final int gdt_ic_native_volume_off = 0x7f080089;

  public static final int gdt_ic_native_volume_on = 0x7f08008a;

  public static final int gdt_ic_pause = 0x7f08008b;

  public static final int gdt_ic_play = 0x7f08008c;

  public static final int gdt_ic_progress_thumb_normal = 0x7f08008d;

  public static final int gdt_ic_replay = 0x7f08008e;

  public static final int gdt_ic_seekbar_background = 0x7f08008f;

  public static final int gdt_ic_seekbar_progress = 0x7f080090;

  public static final int gdt_ic_volume_off = 0x7f080091;

  public static final int gdt_ic_volume_on = 0x7f080092;

  public static final int home_top_background = 0x7f080093;

  public static final int ic_antivirus_big = 0x7f080094;

  public static final int ic_arrow_back_white_24dp = 0x7f080095;

  public static final int ic_arrow_down = 0x7f080096;

  public static final int ic_arrow_down_group = 0x7f080097;

  public static final int ic_arrow_left_white_24dp = 0x7f080098;

  public static final int ic_arrow_left_white_36dp = 0x7f080099;

  public static final int ic_arrow_right = 0x7f08009a;

  public static final int ic_arrow_right_24dp = 0x7f08009b;

  public static final int ic_checkbox_selected = 0x7f08009c;

  public static final int ic_checkbox_unselected = 0x7f08009d;

  public static final int ic_circle_loading_progress = 0x7f08009e;

  public static final int ic_close_black_24dp = 0x7f08009f;

  public static final int ic_cpu_cooler = 0x7f0800a0;

  public static final int ic_cpu_cooler_1 = 0x7f0800a1;

  public static final int ic_desk = 0x7f0800a2;

  public static final int ic_desk_clean = 0x7f0800a3;

  public static final int ic_download_confirm_close = 0x7f0800a4;

  public static final int ic_fail_placeholder = 0x7f0800a5;

  public static final int ic_file_apk = 0x7f0800a6;

  public static final int ic_file_audio = 0x7f0800a7;

  public static final int ic_file_back_top = 0x7f0800a8;

  public static final int ic_file_data = 0x7f0800a9;

  public static final int ic_file_delete = 0x7f0800aa;

  public static final int ic_file_dracula = 0x7f0800ab;

  public static final int ic_file_emoji = 0x7f0800ac;

  public static final int ic_file_excel = 0x7f0800ad;

  public static final int ic_file_file_outline = 0x7f0800ae;

  public static final int ic_file_folder = 0x7f0800af;

  public static final int ic_file_folder_dracula = 0x7f0800b0;

  public static final int ic_file_folder_outline = 0x7f0800b1;

  public static final int ic_file_log = 0x7f0800b2;

  public static final int ic_file_mp4 = 0x7f0800b3;

  public static final int ic_file_pdf = 0x7f0800b4;

  public static final int ic_file_ppt = 0x7f0800b5;

  public static final int ic_file_rar = 0x7f0800b6;

  public static final int ic_file_txt = 0x7f0800b7;

  /**
   * Names are used exactly as spelled. A name-based lookup such as Resources.getIdentifier goes by
   * the packaged resource name rather than by this Java field, so renaming the field alone does
   * not rename the resource.
   */
  public static final int ic_file_unkown = 0x7f0800b8;

  public static final int ic_file_voice = 0x7f0800b9;

  public static final int ic_file_word = 0x7f0800ba;

  public static final int ic_file_zip = 0x7f0800bb;

  public static final int ic_has_installed = 0x7f0800bc;

  public static final int ic_home_bigfile = 0x7f0800bd;

  public static final int ic_home_boost_higtline = 0x7f0800be;

  public static final int ic_home_boost_normal = 0x7f0800bf;

  public static final int ic_home_document = 0x7f0800c0;

  public static final int ic_home_notification_clean = 0x7f0800c1;

  public static final int ic_home_phone_cool = 0x7f0800c2;

  public static final int ic_home_qq_hightline = 0x7f0800c3;

  public static final int ic_home_qq_normal = 0x7f0800c4;

  public static final int ic_home_round = 0x7f0800c5;

  public static final int ic_home_video_hightline = 0x7f0800c6;

  public static final int ic_home_video_normal = 0x7f0800c7;

  public static final int ic_home_wechat_hightline = 0x7f0800c8;

  public static final int ic_home_wechat_normal = 0x7f0800c9;

  public static final int ic_horizontal_loading_progress = 0x7f0800ca;

  public static final int ic_junk_files = 0x7f0800cb;

  public static final int ic_launcher_background = 0x7f0800cc;

  public static final int ic_launcher_foreground = 0x7f0800cd;

  public static final int ic_launcher_round = 0x7f0800ce;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800cf;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800d0;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800d1;

  public static final int ic_no_data = 0x7f0800d2;

  public static final int ic_not_installed = 0x7f0800d3;

  public static final int ic_notification_cleaner = 0x7f0800d4;

  public static final int ic_photo_option_down = 0x7f0800d5;

  public static final int ic_photo_option_up = 0x7f0800d6;

  public static final int ic_placeholder_empty = 0x7f0800d7;

  public static final int ic_reload = 0x7f0800d8;

  public static final int ic_rocket_shoot = 0x7f0800d9;

  public static final int ic_round_apk = 0x7f0800da;

  public static final int ic_round_app = 0x7f0800db;

  public static final int ic_round_battery = 0x7f0800dc;

  public static final int ic_round_big_file = 0x7f0800dd;

  public static final int ic_round_boost = 0x7f0800de;

  public static final int ic_round_clean = 0x7f0800df;

  public static final int ic_round_cpu = 0x7f0800e0;

  public static final int ic_round_document = 0x7f0800e1;

  public static final int ic_round_music = 0x7f0800e2;

  public static final int ic_round_notification = 0x7f0800e3;

  public static final int ic_round_qq = 0x7f0800e4;

  public static final int ic_round_wechat = 0x7f0800e5;

  public static final int ic_setting_about = 0x7f0800e6;

  public static final int ic_setting_contact = 0x7f0800e7;

  public static final int ic_setting_privacy = 0x7f0800e8;

  public static final int ic_setting_rate = 0x7f0800e9;

  public static final int ic_setting_service = 0x7f0800ea;

  public static final int ic_shield = 0x7f0800eb;

  public static final int ic_sina_wb = 0x7f0800ec;

  public static final int ic_tencent_qq = 0x7f0800ed;

  public static final int ic_tencent_wx = 0x7f0800ee;

  public static final int ic_uninstall = 0x7f0800ef;

  public static final int ic_uninstall_grey_24dp = 0x7f0800f0;

  public static final int ic_virus = 0x7f0800f1;

  public static final int ic_virus_ok = 0x7f0800f2;

  public static final int ic_warning_18dp = 0x7f0800f3;

  public static final int ksw_md_thumb = 0x7f0800f4;

  /**
   * loading_0000 through loading_0059 occupy sixty consecutive IDs, 0x7f0800f5 to 0x7f080130, so
   * frame n has ID 0x7f0800f5 + n; for example loading_0010 is 0x7f0800f5 + 10 = 0x7f0800ff. That
   * arithmetic holds only while the block stays contiguous with no other name sorted into it.
   */
  public static final int loading_0000 = 0x7f0800f5;

  public static final int loading_0001 = 0x7f0800f6;

  public static final int loading_0002 = 0x7f0800f7;

  public static final int loading_0003 = 0x7f0800f8;

  public static final int loading_0004 = 0x7f0800f9;

  public static final int loading_0005 = 0x7f0800fa;

  public static final int loading_0006 = 0x7f0800fb;

  public static final int loading_0007 = 0x7f0800fc;

  public static final int loading_0008 = 0x7f0800fd;

  public static final int loading_0009 = 0x7f0800fe;

  public static final int loading_0010 = 0x7f0800ff;

  /**
   * Going from 0x7f0800ff to 0x7f080100 is an ordinary carry within the 16-bit entry field; the
   * type byte 0x08 stays the same, so this is not a new group.
   */
  public static final int loading_0011 = 0x7f080100;

  public static final int loading_0012 = 0x7f080101;

  public static final int loading_0013 = 0x7f080102;

  public static final int loading_0014 = 0x7f080103;

  public static final int loading_0015 = 0x7f080104;

  public static final int loading_0016 = 0x7f080105;

  public static final int loading_0017 = 0x7f080106;

  public static final int loading_0018 = 0x7f080107;

  public static final int loading_0019 = 0x7f080108;

  public static final int loading_0020 = 0x7f080109;

  public static final int loading_0021 = 0x7f08010a;

  public static final int loading_0022 = 0x7f08010b;

  public static final int loading_0023 = 0x7f08010c;

  public static final int loading_0024 = 0x7f08010d;

  public static final int loading_0025 = 0x7f08010e;

  public static final int loading_0026 = 0x7f08010f;

  public static final int loading_0027 = 0x7f080110;

  public static final int loading_0028 = 0x7f080111;

  public static final int loading_0029 = 0x7f080112;

  public static final int loading_0030 = 0x7f080113;

  public static final int loading_0031 = 0x7f080114;

  public static final int loading_0032 = 0x7f080115;

  public static final int loading_0033 = 0x7f080116;

  public static final int loading_0034 = 0x7f080117;

  public static final int loading_0035 = 0x7f080118;

  public static final int loading_0036 = 0x7f080119;

  public static final int loading_0037 = 0x7f08011a;

  public static final int loading_0038 = 0x7f08011b;

  public static final int loading_0039 = 0x7f08011c;

  public static final int loading_0040 = 0x7f08011d;

  public static final int loading_0041 = 0x7f08011e;

  public static final int loading_0042 = 0x7f08011f;

  public static final int loading_0043 = 0x7f080120;

  public static final int loading_0044 = 0x7f080121;

  public static final int loading_0045 = 0x7f080122;

  public static final int loading_0046 = 0x7f080123;

  public static final int loading_0047 = 0x7f080124;

  public static final int loading_0048 = 0x7f080125;

  public static final int loading_0049 = 0x7f080126;

  public static final int loading_0050 = 0x7f080127;

  public static final int loading_0051 = 0x7f080128;

  public static final int loading_0052 = 0x7f080129;

  public static final int loading_0053 = 0x7f08012a;

  public static final int loading_0054 = 0x7f08012b;

  public static final int loading_0055 = 0x7f08012c;

  public static final int loading_0056 = 0x7f08012d;

  public static final int loading_0057 = 0x7f08012e;

  public static final int loading_0058 = 0x7f08012f;

  /**
   * Last of the sixty frames, 0x0130; the next ID, 0x0131, goes to mtrl_snackbar_background, so
   * the frame block ends here.
   */
  public static final int loading_0059 = 0x7f080130;

  public static final int mtrl_snackbar_background = 0x7f080131;

  public static final int mtrl_tabs_default_indicator = 0x7f080132;

  public static final int navigation_empty_icon = 0x7f080133;

  /**
   * The notification_ group runs 0x134 to 0x13e, and notify_panel_notification_icon_bg follows at
   * 0x13f because "notifi" sorts before "notify" ('i' is lower than 'y').
   */
  public static final int notification_action_background = 0x7f080134;

  public static final int notification_bg = 0x7f080135;

  public static final int notification_bg_low = 0x7f080136;

  public static final int notification_bg_low_normal = 0x7f080137;

  public static final int notification_bg_low_pressed = 0x7f080138;

  public static final int notification_bg_normal = 0x7f080139;

  public static final int notification_bg_normal_pressed = 0x7f08013a;

  public static final int notification_icon_background = 0x7f08013b;

  public static final int notification_template_icon_bg = 0x7f08013c;

  public static final int notification_template_icon_low_bg = 0x7f08013d;

  public static final int notification_tile_bg = 0x7f08013e;

  public static final int notify_panel_notification_icon_bg = 0x7f08013f;

  public static final int permission_dialog_bg = 0x7f080140;

  public static final int permission_granted_button = 0x7f080141;

  public static final int point_bg_black = 0x7f080142;

  public static final int pop_option_text = 0x7f080143;

  /**
   * progress_loading_01 through _12 occupy twelve IDs, 0x7f080144 to 0x7f08014f. Numbering starts
   * at 01 here, so frame k is 0x7f080143 + k; for example progress_loading_12 = 0x7f080143 + 12 =
   * 0x7f08014f. 0x7f080143 itself belongs to pop_option_text, not to a frame.
   */
  public static final int progress_loading_01 = 0x7f080144;

  public static final int progress_loading_02 = 0x7f080145;

  public static final int progress_loading_03 = 0x7f080146;

  public static final int progress_loading_04 = 0x7f080147;

  public static final int progress_loading_05 = 0x7f080148;

  public static final int progress_loading_06 = 0x7f080149;

  public static final int progress_loading_07 = 0x7f08014a;

  public static final int progress_loading_08 = 0x7f08014b;

  public static final int progress_loading_09 = 0x7f08014c;

  public static final int progress_loading_10 = 0x7f08014d;

  public static final int progress_loading_11 = 0x7f08014e;

  public static final int progress_loading_12 = 0x7f08014f;

  /**
   * The eight ripple_ entries take 0x150 to 0x157. Variants that differ only in a suffix such as
   * 4dp and 8dp are separate resources with separate IDs (0x151 and 0x152), and nothing in the ID
   * encodes the suffix.
   */
  public static final int ripple_royal_2_green_round_rect_4dp = 0x7f080150;

  public static final int ripple_royal_2_sky_blue_round_rect_4dp = 0x7f080151;

  public static final int ripple_royal_2_sky_blue_round_rect_8dp = 0x7f080152;

  public static final int ripple_royal_2_sky_theme_round_rect_4dp = 0x7f080153;

  public static final int ripple_royal_2_sky_while_round_rect_4dp = 0x7f080154;

  public static final int ripple_white_2_gray_200dp_circle = 0x7f080155;

  public static final int ripple_white_2_gray_rect = 0x7f080156;

  public static final int ripple_white_2_gray_round_rect_4dp = 0x7f080157;

  public static final int scan_progress = 0x7f080158;

  public static final int selector_theme_rect_4dp = 0x7f080159;

  /**
   * The shape_ entries fill 21 consecutive IDs, 0x15a through 0x16e, so 0x16e − 0x15a + 1 = 21.
   */
  public static final int shape_gray_circle_200dp = 0x7f08015a;

  public static final int shape_gray_rect = 0x7f08015b;

  public static final int shape_gray_round_rect_4dp = 0x7f08015c;

  public static final int shape_gray_stroke = 0x7f08015d;

  public static final int shape_green_180dp = 0x7f08015e;

  public static final int shape_green_round_rect_4dp = 0x7f08015f;

  public static final int shape_red_circle = 0x7f080160;

  public static final int shape_red_round_empty_4dp = 0x7f080161;

  public static final int shape_royal_blue_round_rect_4dp = 0x7f080162;

  public static final int shape_royal_blue_round_rect_8dp = 0x7f080163;

  public static final int shape_royal_green_round_rect_4dp = 0x7f080164;

  public static final int shape_royal_theme_round_rect_4dp = 0x7f080165;

  public static final int shape_sky_blue_round_rect_4dp = 0x7f080166;

  public static final int shape_sky_blue_round_rect_8dp = 0x7f080167;

  public static final int shape_sky_theme_round_rect_4dp = 0x7f080168;

  public static final int shape_white_180dp = 0x7f080169;

  public static final int shape_white_circle_200dp = 0x7f08016a;

  public static final int shape_white_rect = 0x7f08016b;

  public static final int shape_white_round_rect_4dp = 0x7f08016c;

  public static final int shape_white_stroke_1 = 0x7f08016d;

  public static final int shape_white_stroke_rect_4dp = 0x7f08016e;

  /**
   * switch_close and switch_open (0x16f, 0x170) come before switcher_back (0x171) because '_' has
   * a lower character code than 'e'.
   */
  public static final int switch_close = 0x7f08016f;

  public static final int switch_open = 0x7f080170;

  public static final int switcher_back = 0x7f080171;

  public static final int switcher_thumb = 0x7f080172;

  /**
   * tab_photo_manager (0x179) sits between tab_me_on and tab_text only because of name order, so
   * related tab_ entries are not kept together by the numbering.
   */
  public static final int tab_home = 0x7f080173;

  public static final int tab_home_off = 0x7f080174;

  public static final int tab_home_on = 0x7f080175;

  public static final int tab_me = 0x7f080176;

  public static final int tab_me_off = 0x7f080177;

  public static final int tab_me_on = 0x7f080178;

  public static final int tab_photo_manager = 0x7f080179;

  public static final int tab_text = 0x7f08017a;

  public static final int tab_tools = 0x7f08017b;

  public static final int tab_tools_off = 0x7f08017c;

  public static final int tab_tools_on = 0x7f08017d;

  public static final int tooltip_frame_dark = 0x7f08017e;

  public static final int tooltip_frame_light = 0x7f08017f;

  /**
   * Highest ID in the class, 0x7f080180, entry 384. Because 0x7f is below 0x80 the sign bit is
   * clear, so every ID here is a positive int between 0x7f080007 and 0x7f080180 inclusive.
   * Subtracting 0x7f080007 from an ID gives its zero-based position in this listing, for example
   * 0x180 − 0x7 = 377 for this last of the 378 fields.
   */
  public static final int top_round_shape_white = 0x7f080180;

  /**
   * With a private constructor and a final class, R$drawable can be neither instantiated nor
   * extended; callers only read its static fields, which need no object.
   */
  private R$drawable() {
  }
}
