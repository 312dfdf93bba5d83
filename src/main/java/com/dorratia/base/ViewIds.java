/*
 * Holds compile-time int constants whose values strictly ascend in declaration order, so no two
 * names share a value. Every name in IdRes appears here with the same value, so code comparing an
 * id taken from either class gets the same answer. Because javac copies each value into the
 * reading classes, an edited value reaches callers only after they are recompiled.
 */
package com.dorratia.base;

public final class ViewIds {

    /**
     * Values start at 2131296263 and are not contiguous: the next three are 2131296264, 2131296266
     * and 2131296269.
     */
    public static final int FixedBehind=2131296263;
    public static final int FixedFront=2131296264;
    public static final int MatchLayout=2131296266;
    public static final int Scale=2131296269;
    public static final int Translate=2131296270;
    /**
     * From action0 at 2131296272 up to add at 2131296292 the values are consecutive, twenty-one
     * names with no gaps.
     */
    public static final int action0=2131296272;
    public static final int action_bar=2131296273;
    public static final int action_bar_activity_content=2131296274;
    public static final int action_bar_container=2131296275;
    public static final int action_bar_root=2131296276;
    public static final int action_bar_spinner=2131296277;
    public static final int action_bar_subtitle=2131296278;
    public static final int action_bar_title=2131296279;
    public static final int action_container=2131296280;
    public static final int action_context_bar=2131296281;
    public static final int action_divider=2131296282;
    public static final int action_image=2131296283;
    public static final int action_menu_divider=2131296284;
    public static final int action_menu_presenter=2131296285;
    public static final int action_mode_bar=2131296286;
    public static final int action_mode_bar_stub=2131296287;
    public static final int action_mode_close_button=2131296288;
    public static final int action_text=2131296289;
    public static final int actions=2131296290;
    public static final int activity_chooser_view_content=2131296291;
    public static final int add=2131296292;
    /**
     * alertTitle skips 2131296293, and async then jumps to 2131296311; unused values in the range
     * are simply not declared.
     */
    public static final int alertTitle=2131296294;
    public static final int async=2131296311;
    public static final int auto=2131296313;
    /**
     * Spaces around the equals sign, as here, are formatting only and do not change the constant.
     */
    public static final int back_top = 2131296314;
    public static final int blocking=2131296320;
    public static final int bottom=2131296322;
    public static final int buttonPanel=2131296325;
    public static final int cancel_action=2131296326;
    public static final int center=2131296335;
    public static final int checkbox=2131296339;
    public static final int chronometer=2131296341;
    /**
     * container, content and contentPanel take 2131296361 to 2131296363 before the run breaks at
     * coordinator.
     */
    public static final int container = 2131296361;
    public static final int content=2131296362;
    public static final int contentPanel=2131296363;
    public static final int coordinator = 2131296365;
    public static final int custom=2131296367;
    public static final int customPanel = 2131296368;
    public static final int dataBinding=2131296369;
    public static final int decor_content_parent=2131296370;
    public static final int default_activity_button=2131296371;
    /**
     * The design_ entries occupy the five consecutive values 2131296374 to 2131296378.
     */
    public static final int design_bottom_sheet=2131296374;
    public static final int design_menu_item_action_area=2131296375;
    public static final int design_menu_item_action_area_stub=2131296376;
    public static final int design_menu_item_text=2131296377;
    public static final int design_navigation_view=2131296378;
    /**
     * edit_query at 2131296400 follows a gap of twenty-two after design_navigation_view.
     */
    public static final int edit_query=2131296400;
    public static final int end=2131296402;
    public static final int end_padder=2131296403;
    public static final int expand_activities_button=2131296407;

    /**
     * The blank line before this entry separates no groups; expanded_menu still sits two above
     * expand_activities_button.
     */
    public static final int expanded_menu=2131296409;
    public static final int fill=2131296423;
    public static final int filled=2131296426;
    public static final int fixed=2131296428;
    public static final int forever=2131296432;

    /**
     * ghost_view is one above forever, the last value before the blank line.
     */
    public static final int ghost_view=2131296433;
    public static final int group_divider=2131296441;
    public static final int home=2131296447;
    /**
     * icon and icon_group equal the same-named constants in IdRes; changing one side alone breaks
     * that match.
     */
    public static final int icon = 2131296479;
    public static final int icon_group = 2131296480;
    public static final int image=2131296482;
    public static final int info=2131296486;

    public static final int italic=2131296488;
    /**
     * This entry and list_container use spaced formatting, but the strict ascending order still
     * holds.
     */
    public static final int item_touch_helper_previous_elevation = 2131296490;
    /**
     * labeled through list_page run consecutively from 2131296500 to 2131296508.
     */
    public static final int labeled=2131296500;
    public static final int largeLabel=2131296501;
    public static final int left=2131296502;
    public static final int line1=2131296503;
    public static final int line3=2131296504;
    public static final int listMode=2131296505;
    public static final int list_container = 2131296506;
    public static final int list_item=2131296507;
    public static final int list_page = 2131296508;

    /**
     * loading_page at 2131296528 comes twenty after list_page.
     */
    public static final int loading_page = 2131296528;
    public static final int masked=2131296537;
    public static final int media_actions=2131296538;
    public static final int message=2131296541;
    public static final int mini=2131296543;
    /**
     * mtrl_child_content_container through navigation_header_container hold 2131296544 to
     * 2131296547 consecutively.
     */
    public static final int mtrl_child_content_container=2131296544;

    public static final int mtrl_internal_children_alpha_tag=2131296545;
    public static final int multiply=2131296546;
    public static final int navigation_header_container=2131296547;
    public static final int none=2131296549;
    public static final int normal=2131296550;
    public static final int nothing_page = 2131296551;
    /**
     * notification_background and notification_main_column differ by two, so 2131296553 is not
     * declared here.
     */
    public static final int notification_background=2131296552;
    public static final int notification_main_column=2131296554;
    public static final int notification_main_column_container=2131296555;
    /**
     * onAttachStateChangeListener and onDateChanged are consecutive at 2131296557 and 2131296558
     * despite the blank line.
     */
    public static final int onAttachStateChangeListener=2131296557;

    public static final int onDateChanged=2131296558;
    public static final int outline=2131296559;
    public static final int parallax=2131296561;
    public static final int parentPanel=2131296563;
    public static final int parent_matrix=2131296565;
    public static final int pin=2131296572;
    public static final int progress_circular=2131296576;
    public static final int progress_horizontal=2131296577;
    public static final int radio=2131296579;
    /**
     * reload_page sits three above radio at 2131296579.
     */
    public static final int reload_page = 2131296582;
    public static final int right=2131296585;
    public static final int right_icon=2131296586;
    public static final int right_side=2131296587;
    /**
     * The three save_ entries take 2131296600 to 2131296602.
     */
    public static final int save_image_matrix=2131296600;
    public static final int save_non_transition_alpha=2131296601;
    public static final int save_scale_type=2131296602;

    public static final int screen=2131296608;
    public static final int scrollIndicatorDown=2131296610;
    public static final int scrollIndicatorUp=2131296611;
    public static final int scrollView=2131296612;
    /**
     * From scrollable at 2131296614 to shortcut at 2131296627 the fourteen values are consecutive.
     */
    public static final int scrollable=2131296614;
    public static final int search_badge=2131296615;
    public static final int search_bar=2131296616;
    public static final int search_button=2131296617;
    public static final int search_close_btn=2131296618;
    public static final int search_edit_frame=2131296619;
    public static final int search_go_btn=2131296620;
    public static final int search_mag_icon=2131296621;
    public static final int search_plate=2131296622;
    public static final int search_src_text=2131296623;
    public static final int search_voice_btn=2131296624;
    public static final int select_dialog_listview=2131296625;
    public static final int selected=2131296626;
    public static final int shortcut=2131296627;
    public static final int smallLabel=2131296632;
    public static final int snackbar_action=2131296633;
    public static final int snackbar_text=2131296634;
    public static final int spacer=2131296637;
    public static final int split_action_bar=2131296639;
    /**
     * src_atop, src_in and src_over take 2131296643 to 2131296645.
     */
    public static final int src_atop=2131296643;
    public static final int src_in=2131296644;
    public static final int src_over=2131296645;
    public static final int start=2131296647;
    public static final int status_bar_latest_event_content=2131296650;
    public static final int stretch=2131296651;

    public static final int submenuarrow=2131296652;
    public static final int submit_area=2131296653;
    public static final int tabMode=2131296656;

    /**
     * tag_transition_group through textSpacerNoTitle run from 2131296658 to 2131296664, matching
     * IdRes for the five names both classes share.
     */
    public static final int tag_transition_group=2131296658;
    public static final int tag_unhandled_key_event_manager=2131296659;
    public static final int tag_unhandled_key_listeners=2131296660;
    public static final int text=2131296661;
    public static final int text2=2131296662;
    public static final int textSpacerNoButtons=2131296663;
    public static final int textSpacerNoTitle=2131296664;
    public static final int textWatcher=2131296666;
    public static final int text_input_password_toggle=2131296667;

    /**
     * textinput_counter to title_template run consecutively from 2131296669 to 2131296675; time
     * and title here equal their IdRes values.
     */
    public static final int textinput_counter = 2131296669;
    public static final int textinput_error=2131296670;
    public static final int textinput_helper_text=2131296671;
    public static final int time=2131296672;
    public static final int title=2131296673;
    public static final int titleDividerNoCustom=2131296674;
    public static final int title_template=2131296675;

    /**
     * top and topPanel jump to 2131296684 after the blank line.
     */
    public static final int top=2131296684;
    public static final int topPanel=2131296685;

    /**
     * touch_outside and the five transition_ entries run consecutively from 2131296687 to
     * 2131296692.
     */
    public static final int touch_outside=2131296687;
    public static final int transition_current_scene=2131296688;
    public static final int transition_layout_save=2131296689;
    public static final int transition_position=2131296690;
    public static final int transition_scene_layoutid_cache=2131296691;
    public static final int transition_transform=2131296692;
    /**
     * Gaps widen near the end: uniform is twenty above transition_transform.
     */
    public static final int uniform=2131296712;
    public static final int unlabeled=2131296716;
    public static final int up=2131296717;

    public static final int view_offset_helper=2131296721;
    public static final int visible=2131296726;
    /**
     * wrap_content holds the largest value, 2131296731; a constant appended after it keeps the
     * ascending order only with a larger value.
     */
    public static final int wrap_content=2131296731;
}
