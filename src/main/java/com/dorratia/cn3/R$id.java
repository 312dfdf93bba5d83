/*
 * Maps each view-ID name to a fixed int resource ID, with no behavior of its own; code hands these
 * numbers to Android lookups such as findViewById. Every value follows the platform's 0xPPTTEEEE
 * layout: package byte 0x7F, one type byte shared by the whole class, and a 16-bit entry index.
 * Names run in raw character-code order, and values climb by exactly one per name, from 2131296256
 * to 2131296731, so the class holds 476 consecutive IDs. Each field is a compile-time constant, so
 * javac copies the number into every class that reads it rather than reading it from here at run
 * time.
 */
package com.dorratia.cn3;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it serves only as a namespace for static int constants and holds no per-object state.
 */
public final class R$id {
  /**
   * Entry index 0 is the base of the class: 2131296256 is 0x7F090000, which is 0x7F000000
   * (2130706432) plus type byte 0x09 shifted left 16 bits (589824) plus entry 0. Every later ID
   * here is this base plus its entry index. The 0x7F package byte keeps the sign bit clear, so
   * every ID in this class is positive and can never equal View.NO_ID, which is -1.
   */
  public static final int ALT = 2131296256;
  
  /**
   * Uppercase names come first because the ordering compares character codes without folding case.
   * 'B' is 0x42, below every lowercase letter, so the four BaseQuickAdapter_* names take indices 1
   * to 4 (2131296257 to 2131296260), far ahead of lowercase names such as access_hint.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296257;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296258;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296259;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296260;
  
  public static final int CTRL = 2131296261;
  
  public static final int FUNCTION = 2131296262;
  
  /**
   * FUNCTION (index 6) precedes FixedBehind (index 7, 2131296263) because 'U' is 0x55 and 'i' is
   * 0x69. A case-insensitive sort would put these two in the opposite order, so the ordering here
   * cannot be predicted by alphabetical reading alone.
   */
  public static final int FixedBehind = 2131296263;
  
  public static final int FixedFront = 2131296264;
  
  public static final int META = 2131296265;
  
  /**
   * META at index 9 comes before MatchLayout at index 10 for the same reason: 'E' (0x45) is lower
   * than 'a' (0x61), so the all-caps name wins even though "Ma" reads earlier alphabetically.
   */
  public static final int MatchLayout = 2131296266;
  
  public static final int SHIFT = 2131296267;
  
  public static final int SYM = 2131296268;
  
  public static final int Scale = 2131296269;
  
  public static final int Translate = 2131296270;
  
  /**
   * access_hint is the first lowercase name, at index 15 (2131296271 minus 2131296256). The 15
   * capitalized names, ALT through Translate, fill indices 0 to 14 before it.
   */
  public static final int access_hint = 2131296271;
  
  /**
   * Index 16, which is 0x10, gives 0x7F090010. action0 comes before action_bar because the digit
   * '0' (0x30) is lower than the underscore '_' (0x5F), so the comparison at the seventh character
   * decides it.
   */
  public static final int action0 = 2131296272;
  
  public static final int action_bar = 2131296273;
  
  public static final int action_bar_activity_content = 2131296274;
  
  public static final int action_bar_container = 2131296275;
  
  public static final int action_bar_root = 2131296276;
  
  public static final int action_bar_spinner = 2131296277;
  
  public static final int action_bar_subtitle = 2131296278;
  
  public static final int action_bar_title = 2131296279;
  
  public static final int action_container = 2131296280;
  
  public static final int action_context_bar = 2131296281;
  
  public static final int action_divider = 2131296282;
  
  public static final int action_image = 2131296283;
  
  public static final int action_menu_divider = 2131296284;
  
  public static final int action_menu_presenter = 2131296285;
  
  public static final int action_mode_bar = 2131296286;
  
  public static final int action_mode_bar_stub = 2131296287;
  
  public static final int action_mode_close_button = 2131296288;
  
  public static final int action_text = 2131296289;
  
  public static final int actions = 2131296290;
  
  public static final int activity_chooser_view_content = 2131296291;
  
  public static final int add = 2131296292;
  
  public static final int aiv_bg = 2131296293;
  
  public static final int alertTitle = 2131296294;
  
  public static final int all = 2131296295;
  
  public static final int all_selected = 2131296296;
  
  public static final int always = 2131296297;
  
  public static final int anti_frame = 2131296298;
  
  public static final int anti_view = 2131296299;
  
  public static final int app_bar = 2131296300;
  
  public static final int app_bar_layout = 2131296301;
  
  public static final int app_icon = 2131296302;
  
  public static final int app_list = 2131296303;
  
  public static final int app_lock_list = 2131296304;
  
  public static final int app_logo = 2131296305;
  
  public static final int app_manage_tab = 2131296306;
  
  public static final int app_manage_vp = 2131296307;
  
  public static final int app_name = 2131296308;
  
  public static final int app_size = 2131296309;
  
  /**
   * appbar sits at index 54 (2131296310 minus the base), after every app_* name, because '_'
   * (0x5F) is lower than 'b' (0x62). app_bar (index 44) and appbar are separate IDs, and passing
   * one where the other is meant finds a different view, or none at all.
   */
  public static final int appbar = 2131296310;
  
  public static final int async = 2131296311;
  
  public static final int audio_mime = 2131296312;
  
  public static final int auto = 2131296313;
  
  public static final int back_top = 2131296314;
  
  public static final int background = 2131296315;
  
  public static final int barrier = 2131296316;
  
  public static final int battery_view = 2131296317;
  
  public static final int beginning = 2131296318;
  
  public static final int big_file_list = 2131296319;
  
  public static final int blocking = 2131296320;
  
  public static final int bool_delete_checked = 2131296321;
  
  public static final int bottom = 2131296322;
  
  public static final int bottom_banner = 2131296323;
  
  public static final int bottom_clean = 2131296324;
  
  public static final int buttonPanel = 2131296325;
  
  public static final int cancel_action = 2131296326;
  
  public static final int cancel_scan = 2131296327;
  
  public static final int cb = 2131296328;
  
  public static final int cb_all = 2131296329;
  
  public static final int cb_checked = 2131296330;
  
  public static final int cb_default = 2131296331;
  
  public static final int cb_del = 2131296332;
  
  public static final int cb_one = 2131296333;
  
  public static final int cb_select = 2131296334;
  
  public static final int center = 2131296335;
  
  public static final int center_horizontal = 2131296336;
  
  public static final int center_vertical = 2131296337;
  
  public static final int chains = 2131296338;
  
  public static final int checkbox = 2131296339;
  
  public static final int child_gap = 2131296340;
  
  public static final int chronometer = 2131296341;
  
  public static final int circle = 2131296342;
  
  /**
   * clean is index 87, or 0x57, giving 0x7F090057. A name that is a prefix of another sorts first,
   * so clean precedes clean_all_caches, which starts the run of clean_* IDs at index 88.
   */
  public static final int clean = 2131296343;
  
  public static final int clean_all_caches = 2131296344;
  
  public static final int clean_cache_files_count = 2131296345;
  
  public static final int clean_cache_size = 2131296346;
  
  public static final int clean_im = 2131296347;
  
  public static final int clean_memory = 2131296348;
  
  public static final int clean_progress = 2131296349;
  
  public static final int clean_progress_view = 2131296350;
  
  public static final int clean_result = 2131296351;
  
  public static final int clean_rl = 2131296352;
  
  public static final int clean_scanning_file = 2131296353;
  
  public static final int clean_toolbar = 2131296354;
  
  public static final int clean_wave = 2131296355;
  
  public static final int clip_horizontal = 2131296356;
  
  public static final int clip_vertical = 2131296357;
  
  public static final int close_dialog = 2131296358;
  
  public static final int collapseActionView = 2131296359;
  
  public static final int collapsing_toolbar = 2131296360;
  
  public static final int container = 2131296361;
  
  public static final int content = 2131296362;
  
  public static final int contentPanel = 2131296363;
  
  public static final int cooler = 2131296364;
  
  public static final int coordinator = 2131296365;
  
  public static final int cpb_progress = 2131296366;
  
  public static final int custom = 2131296367;
  
  public static final int customPanel = 2131296368;
  
  public static final int dataBinding = 2131296369;
  
  public static final int decor_content_parent = 2131296370;
  
  public static final int default_activity_button = 2131296371;
  
  public static final int del_container = 2131296372;
  
  public static final int delete_documents = 2131296373;
  
  public static final int design_bottom_sheet = 2131296374;
  
  public static final int design_menu_item_action_area = 2131296375;
  
  public static final int design_menu_item_action_area_stub = 2131296376;
  
  public static final int design_menu_item_text = 2131296377;
  
  public static final int design_navigation_view = 2131296378;
  
  public static final int dialog_links = 2131296379;
  
  public static final int dialog_title = 2131296380;
  
  public static final int dimensions = 2131296381;
  
  public static final int direct = 2131296382;
  
  public static final int disableHome = 2131296383;
  
  public static final int disagree_exit = 2131296384;
  
  public static final int document_icon = 2131296385;
  
  public static final int document_list = 2131296386;
  
  public static final int document_name = 2131296387;
  
  public static final int document_page = 2131296388;
  
  public static final int document_path = 2131296389;
  
  public static final int document_selected_state = 2131296390;
  
  public static final int document_size = 2131296391;
  
  public static final int document_tabs = 2131296392;
  
  public static final int download_confirm_close = 2131296393;
  
  public static final int download_confirm_confirm = 2131296394;
  
  public static final int download_confirm_content = 2131296395;
  
  public static final int download_confirm_holder = 2131296396;
  
  public static final int download_confirm_progress_bar = 2131296397;
  
  public static final int download_confirm_reload_button = 2131296398;
  
  public static final int download_confirm_root = 2131296399;
  
  public static final int edit_query = 2131296400;
  
  public static final int empty_indicator = 2131296401;
  
  /**
   * end is index 146 (2131296402 minus 2131296256). It precedes end_padder by the same prefix
   * rule, and end_padder in turn precedes enterAlways because 'd' (0x64) is lower than 't' (0x74).
   */
  public static final int end = 2131296402;
  
  public static final int end_padder = 2131296403;
  
  public static final int enterAlways = 2131296404;
  
  public static final int enterAlwaysCollapsed = 2131296405;
  
  public static final int exitUntilCollapsed = 2131296406;
  
  public static final int expand_activities_button = 2131296407;
  
  public static final int expand_layout = 2131296408;
  
  public static final int expanded_menu = 2131296409;
  
  public static final int file_absolute_path = 2131296410;
  
  public static final int file_back_to_parent = 2131296411;
  
  public static final int file_cache_name = 2131296412;
  
  public static final int file_cache_selected = 2131296413;
  
  public static final int file_cache_size = 2131296414;
  
  public static final int file_hint = 2131296415;
  
  public static final int file_icon = 2131296416;
  
  public static final int file_list = 2131296417;
  
  public static final int file_logo = 2131296418;
  
  public static final int file_manager_appbar = 2131296419;
  
  public static final int file_modify_information = 2131296420;
  
  public static final int file_name = 2131296421;
  
  public static final int file_size = 2131296422;
  
  public static final int fill = 2131296423;
  
  public static final int fill_horizontal = 2131296424;
  
  public static final int fill_vertical = 2131296425;
  
  public static final int filled = 2131296426;
  
  public static final int finger_hint = 2131296427;
  
  public static final int fixed = 2131296428;
  
  public static final int flt_banner = 2131296429;
  
  public static final int flt_container = 2131296430;
  
  public static final int flt_shade = 2131296431;
  
  public static final int forever = 2131296432;
  
  public static final int ghost_view = 2131296433;
  
  public static final int gone = 2131296434;
  
  public static final int grant_permissions = 2131296435;
  
  public static final int grid_view = 2131296436;
  
  public static final int group_cache_description = 2131296437;
  
  public static final int group_cache_selected = 2131296438;
  
  public static final int group_cache_size = 2131296439;
  
  public static final int group_cleans = 2131296440;
  
  public static final int group_divider = 2131296441;
  
  public static final int groups = 2131296442;
  
  public static final int header_description = 2131296443;
  
  public static final int header_root = 2131296444;
  
  public static final int header_selected = 2131296445;
  
  public static final int header_size = 2131296446;
  
  /**
   * home is index 191, or 0xBF, giving 0x7F0900BF. homeAsUp follows at 192 because the shorter
   * prefix comes first, and home_big_file_clean_content_tv takes 193 because 'A' (0x41) is lower
   * than '_' (0x5F).
   */
  public static final int home = 2131296447;
  
  public static final int homeAsUp = 2131296448;
  
  public static final int home_big_file_clean_content_tv = 2131296449;
  
  public static final int home_big_file_clean_iv = 2131296450;
  
  public static final int home_big_file_clean_title_tv = 2131296451;
  
  public static final int home_document_manager_content_tv = 2131296452;
  
  public static final int home_document_manager_iv = 2131296453;
  
  public static final int home_document_manager_title_tv = 2131296454;
  
  public static final int home_horizontal_item_iv1 = 2131296455;
  
  public static final int home_horizontal_item_iv2 = 2131296456;
  
  public static final int home_horizontal_item_ll1 = 2131296457;
  
  public static final int home_horizontal_item_ll2 = 2131296458;
  
  public static final int home_horizontal_item_tv1 = 2131296459;
  
  public static final int home_horizontal_item_tv2 = 2131296460;
  
  public static final int home_one_tap_content_tv = 2131296461;
  
  public static final int home_one_tap_iv = 2131296462;
  
  public static final int home_one_tap_title_tv = 2131296463;
  
  public static final int home_phone_cool_content_tv = 2131296464;
  
  public static final int home_phone_cool_iv = 2131296465;
  
  public static final int home_phone_cool_title_tv = 2131296466;
  
  public static final int home_qq_clean_content_tv = 2131296467;
  
  public static final int home_qq_clean_iv = 2131296468;
  
  public static final int home_qq_clean_title_tv = 2131296469;
  
  public static final int home_video_clean_content_tv = 2131296470;
  
  public static final int home_video_clean_iv = 2131296471;
  
  public static final int home_video_clean_title_tv = 2131296472;
  
  public static final int home_wechat_clean_content_tv = 2131296473;
  
  public static final int home_wechat_clean_iv = 2131296474;
  
  public static final int home_wechat_clean_title_tv = 2131296475;
  
  public static final int ic_notification_clean_content_tv = 2131296476;
  
  public static final int ic_notification_clean_iv = 2131296477;
  
  public static final int ic_notification_clean_title_tv = 2131296478;
  
  public static final int icon = 2131296479;
  
  public static final int icon_group = 2131296480;
  
  public static final int ifRoom = 2131296481;
  
  public static final int image = 2131296482;
  
  public static final int image_mime = 2131296483;
  
  public static final int img_left = 2131296484;
  
  public static final int img_right = 2131296485;
  
  public static final int info = 2131296486;
  
  public static final int invisible = 2131296487;
  
  public static final int italic = 2131296488;
  
  public static final int item_content = 2131296489;
  
  public static final int item_touch_helper_previous_elevation = 2131296490;
  
  public static final int iv = 2131296491;
  
  public static final int iv_arrow = 2131296492;
  
  public static final int iv_file_logo = 2131296493;
  
  public static final int iv_left_hint = 2131296494;
  
  public static final int iv_logo = 2131296495;
  
  public static final int iv_option = 2131296496;
  
  public static final int iv_placeholder = 2131296497;
  
  public static final int iv_top_logo = 2131296498;
  
  public static final int iv_winnower = 2131296499;
  
  public static final int labeled = 2131296500;
  
  public static final int largeLabel = 2131296501;
  
  public static final int left = 2131296502;
  
  /**
   * line1 and line3 hold the consecutive values 2131296503 and 2131296504. No line2 name exists,
   * and the numbering only counts names that are present, so there is no gap for it.
   */
  public static final int line1 = 2131296503;
  
  public static final int line3 = 2131296504;
  
  public static final int listMode = 2131296505;
  
  public static final int list_container = 2131296506;
  
  public static final int list_item = 2131296507;
  
  public static final int list_page = 2131296508;
  
  public static final int llt_all = 2131296509;
  
  public static final int llt_banner = 2131296510;
  
  public static final int llt_bottom = 2131296511;
  
  public static final int llt_container = 2131296512;
  
  public static final int llt_container_file = 2131296513;
  
  public static final int llt_container_result = 2131296514;
  
  public static final int llt_content = 2131296515;
  
  public static final int llt_content_container = 2131296516;
  
  public static final int llt_head = 2131296517;
  
  public static final int llt_process_container = 2131296518;
  
  public static final int llt_progress = 2131296519;
  
  /**
   * llt_resul_container is index 264 (0x108), and llt_result_container is 265. At the tenth
   * character, '_' (0x5F) sorts below 't' (0x74). The two names differ by one letter but are
   * distinct IDs, so a lookup with the wrong one resolves a different view or returns null.
   */
  public static final int llt_resul_container = 2131296520;
  
  public static final int llt_result_container = 2131296521;
  
  public static final int llt_title = 2131296522;
  
  public static final int llt_type_container = 2131296523;
  
  public static final int llt_virus = 2131296524;
  
  public static final int load_more_load_end_view = 2131296525;
  
  public static final int load_more_load_fail_view = 2131296526;
  
  public static final int load_more_loading_view = 2131296527;
  
  public static final int loading_page = 2131296528;
  
  public static final int loading_progress = 2131296529;
  
  public static final int loading_text = 2131296530;
  
  public static final int lockHeight = 2131296531;
  
  public static final int lockWidth = 2131296532;
  
  public static final int lv = 2131296533;
  
  public static final int main_content = 2131296534;
  
  public static final int main_tab = 2131296535;
  
  public static final int main_vp = 2131296536;
  
  public static final int masked = 2131296537;
  
  public static final int media_actions = 2131296538;
  
  public static final int mem_clean = 2131296539;
  
  public static final int mem_container = 2131296540;
  
  public static final int message = 2131296541;
  
  public static final int middle = 2131296542;
  
  public static final int mini = 2131296543;
  
  public static final int mtrl_child_content_container = 2131296544;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296545;
  
  public static final int multiply = 2131296546;
  
  public static final int navigation_header_container = 2131296547;
  
  public static final int never = 2131296548;
  
  public static final int none = 2131296549;
  
  public static final int normal = 2131296550;
  
  public static final int nothing_page = 2131296551;
  
  public static final int notification_background = 2131296552;
  
  public static final int notification_content = 2131296553;
  
  public static final int notification_main_column = 2131296554;
  
  public static final int notification_main_column_container = 2131296555;
  
  public static final int notification_title = 2131296556;
  
  public static final int onAttachStateChangeListener = 2131296557;
  
  public static final int onDateChanged = 2131296558;
  
  public static final int outline = 2131296559;
  
  public static final int packed = 2131296560;
  
  public static final int parallax = 2131296561;
  
  public static final int parent = 2131296562;
  
  public static final int parentPanel = 2131296563;
  
  public static final int parent_gap = 2131296564;
  
  public static final int parent_matrix = 2131296565;
  
  public static final int pb_default = 2131296566;
  
  public static final int percent = 2131296567;
  
  public static final int permission_desc = 2131296568;
  
  public static final int permission_desc_title = 2131296569;
  
  public static final int permission_list = 2131296570;
  
  public static final int permission_title = 2131296571;
  
  public static final int pin = 2131296572;
  
  public static final int post_time = 2131296573;
  
  public static final int progress = 2131296574;
  
  public static final int progress_bar = 2131296575;
  
  public static final int progress_circular = 2131296576;
  
  public static final int progress_horizontal = 2131296577;
  
  public static final int radar_scan = 2131296578;
  
  public static final int radio = 2131296579;
  
  public static final int random_text_view = 2131296580;
  
  public static final int refresh = 2131296581;
  
  public static final int reload_page = 2131296582;
  
  public static final int result_container = 2131296583;
  
  public static final int result_fragment_container = 2131296584;
  
  public static final int right = 2131296585;
  
  public static final int right_icon = 2131296586;
  
  public static final int right_side = 2131296587;
  
  public static final int rlt_bottom = 2131296588;
  
  public static final int rlt_checked = 2131296589;
  
  public static final int rlt_clean_view = 2131296590;
  
  public static final int rlt_container = 2131296591;
  
  public static final int rlt_content = 2131296592;
  
  public static final int rlt_head = 2131296593;
  
  public static final int rlt_parent = 2131296594;
  
  public static final int rlt_progress = 2131296595;
  
  public static final int rlt_top = 2131296596;
  
  public static final int rv = 2131296597;
  
  public static final int safety_container = 2131296598;
  
  public static final int save_count = 2131296599;
  
  public static final int save_image_matrix = 2131296600;
  
  public static final int save_non_transition_alpha = 2131296601;
  
  public static final int save_scale_type = 2131296602;
  
  public static final int scan = 2131296603;
  
  public static final int scan_file = 2131296604;
  
  public static final int scan_hint = 2131296605;
  
  public static final int scan_page = 2131296606;
  
  public static final int scan_progress = 2131296607;
  
  public static final int screen = 2131296608;
  
  public static final int scroll = 2131296609;
  
  public static final int scrollIndicatorDown = 2131296610;
  
  public static final int scrollIndicatorUp = 2131296611;
  
  /**
   * scrollView at index 356 (0x164), scroll_view at 357 and scrollable at 358 show three-way code
   * ordering after the shared prefix "scroll": 'V' is 0x56, '_' is 0x5F and 'a' is 0x61. Only the
   * exact name picks the intended ID.
   */
  public static final int scrollView = 2131296612;
  
  public static final int scroll_view = 2131296613;
  
  public static final int scrollable = 2131296614;
  
  public static final int search_badge = 2131296615;
  
  public static final int search_bar = 2131296616;
  
  public static final int search_button = 2131296617;
  
  public static final int search_close_btn = 2131296618;
  
  public static final int search_edit_frame = 2131296619;
  
  public static final int search_go_btn = 2131296620;
  
  public static final int search_mag_icon = 2131296621;
  
  public static final int search_plate = 2131296622;
  
  public static final int search_src_text = 2131296623;
  
  public static final int search_voice_btn = 2131296624;
  
  public static final int select_dialog_listview = 2131296625;
  
  public static final int selected = 2131296626;
  
  public static final int shortcut = 2131296627;
  
  public static final int showCustom = 2131296628;
  
  public static final int showHome = 2131296629;
  
  public static final int showTitle = 2131296630;
  
  public static final int skip_view = 2131296631;
  
  public static final int smallLabel = 2131296632;
  
  public static final int snackbar_action = 2131296633;
  
  public static final int snackbar_text = 2131296634;
  
  public static final int snap = 2131296635;
  
  public static final int snapMargins = 2131296636;
  
  public static final int spacer = 2131296637;
  
  public static final int splash_bottom = 2131296638;
  
  public static final int split_action_bar = 2131296639;
  
  public static final int spread = 2131296640;
  
  public static final int spread_inside = 2131296641;
  
  public static final int square = 2131296642;
  
  public static final int src_atop = 2131296643;
  
  public static final int src_in = 2131296644;
  
  public static final int src_over = 2131296645;
  
  public static final int standard = 2131296646;
  
  public static final int start = 2131296647;
  
  public static final int state_loading = 2131296648;
  
  public static final int state_result = 2131296649;
  
  public static final int status_bar_latest_event_content = 2131296650;
  
  public static final int stretch = 2131296651;
  
  public static final int submenuarrow = 2131296652;
  
  public static final int submit_area = 2131296653;
  
  public static final int sv_cache = 2131296654;
  
  public static final int switcher_hint = 2131296655;
  
  public static final int tabMode = 2131296656;
  
  public static final int tab_layout = 2131296657;
  
  public static final int tag_transition_group = 2131296658;
  
  public static final int tag_unhandled_key_event_manager = 2131296659;
  
  public static final int tag_unhandled_key_listeners = 2131296660;
  
  /**
   * text is index 405, or 0x195, giving 0x7F090195. Since the field is a constant variable, a
   * class reading R$id.text holds the literal 2131296661. A different number here only reaches
   * such a class once that class is also recompiled.
   */
  public static final int text = 2131296661;
  
  public static final int text2 = 2131296662;
  
  public static final int textSpacerNoButtons = 2131296663;
  
  public static final int textSpacerNoTitle = 2131296664;
  
  public static final int textStart = 2131296665;
  
  /**
   * textWatcher at index 410 precedes text_input_password_toggle at 411 because 'W' (0x57) is
   * lower than '_' (0x5F). text_mime at 412 then precedes textinput_counter at 413, since '_' is
   * lower than 'i'.
   */
  public static final int textWatcher = 2131296666;
  
  public static final int text_input_password_toggle = 2131296667;
  
  public static final int text_mime = 2131296668;
  
  public static final int textinput_counter = 2131296669;
  
  public static final int textinput_error = 2131296670;
  
  public static final int textinput_helper_text = 2131296671;
  
  public static final int time = 2131296672;
  
  public static final int title = 2131296673;
  
  public static final int titleDividerNoCustom = 2131296674;
  
  public static final int title_template = 2131296675;
  
  public static final int title_text = 2131296676;
  
  public static final int tool_bar = 2131296677;
  
  public static final int tool_child_icon = 2131296678;
  
  public static final int tool_child_title = 2131296679;
  
  public static final int tool_parent_title = 2131296680;
  
  public static final int toolbar = 2131296681;
  
  public static final int tools_child_div = 2131296682;
  
  public static final int tools_list = 2131296683;
  
  public static final int top = 2131296684;
  
  public static final int topPanel = 2131296685;
  
  public static final int top_bar = 2131296686;
  
  public static final int touch_outside = 2131296687;
  
  public static final int transition_current_scene = 2131296688;
  
  public static final int transition_layout_save = 2131296689;
  
  public static final int transition_position = 2131296690;
  
  public static final int transition_scene_layoutid_cache = 2131296691;
  
  public static final int transition_transform = 2131296692;
  
  public static final int tv_btn = 2131296693;
  
  public static final int tv_clean = 2131296694;
  
  public static final int tv_content = 2131296695;
  
  public static final int tv_default_size = 2131296696;
  
  public static final int tv_del = 2131296697;
  
  public static final int tv_export = 2131296698;
  
  public static final int tv_hint = 2131296699;
  
  public static final int tv_name = 2131296700;
  
  public static final int tv_option = 2131296701;
  
  public static final int tv_progress = 2131296702;
  
  public static final int tv_prompt = 2131296703;
  
  public static final int tv_size = 2131296704;
  
  public static final int tv_subhead = 2131296705;
  
  public static final int tv_tag = 2131296706;
  
  public static final int tv_text = 2131296707;
  
  public static final int tv_title = 2131296708;
  
  public static final int tv_top_clean = 2131296709;
  
  public static final int tv_total_count = 2131296710;
  
  public static final int tv_uninstall = 2131296711;
  
  public static final int uniform = 2131296712;
  
  public static final int uninstall = 2131296713;
  
  public static final int uninstall_negative = 2131296714;
  
  public static final int uninstall_positive = 2131296715;
  
  public static final int unlabeled = 2131296716;
  
  public static final int up = 2131296717;
  
  public static final int useLogo = 2131296718;
  
  public static final int video_mime = 2131296719;
  
  public static final int view_interval = 2131296720;
  
  public static final int view_offset_helper = 2131296721;
  
  public static final int view_pager = 2131296722;
  
  public static final int view_placeholder = 2131296723;
  
  public static final int virus_apk = 2131296724;
  
  public static final int virus_list = 2131296725;
  
  public static final int visible = 2131296726;
  
  public static final int vp = 2131296727;
  
  public static final int web_view = 2131296728;
  
  public static final int withText = 2131296729;
  
  public static final int wrap = 2131296730;
  
  /**
   * wrap_content is the last entry: 2131296731 minus 2131296256 is 475, or 0x1DB, giving
   * 0x7F0901DB. Indices 0 through 475 make the 476 IDs of this class, and each value is unique
   * within it.
   */
  public static final int wrap_content = 2131296731;
  
  /**
   * Nothing in the class calls this constructor. Being private, it makes `new R$id()` a compile
   * error everywhere else, which matches the class having only static members.
   */
  private R$id() {}
}
