/*
 * Thirty-three int constants whose values strictly ascend in declaration order, so no two share a
 * value, and each name and value here also appears identically in ViewIds. As compile-time
 * constants they are copied into the classes that read them, so a changed value reaches those
 * callers only after they are recompiled.
 */
package app.res;

public final class IdRes {

    public static final int action0=2131296272;
    public static final int action_container=2131296280;
    public static final int action_divider=2131296282;
    public static final int action_image=2131296283;
    public static final int action_text=2131296289;
    public static final int actions=2131296290;
    public static final int async=2131296311;
    public static final int blocking=2131296320;
    public static final int cancel_action=2131296326;
    public static final int chronometer=2131296341;
    public static final int end_padder=2131296403;
    public static final int forever=2131296432;
    /**
     * The blank line after this entry splits the list but not the order: icon_group continues at
     * 2131296480, one above icon.
     */
    public static final int icon = 2131296479;

    public static final int icon_group=2131296480;
    public static final int info = 2131296486;
    public static final int italic=2131296488;
    public static final int line1=2131296503;
    public static final int line3=2131296504;
    public static final int media_actions=2131296538;
    public static final int normal=2131296550;
    public static final int notification_background=2131296552;
    public static final int notification_main_column=2131296554;
    public static final int notification_main_column_container=2131296555;
    public static final int right_icon=2131296586;
    public static final int right_side=2131296587;
    public static final int status_bar_latest_event_content=2131296650;
    /**
     * tag_transition_group through text2 take the consecutive values 2131296658 to 2131296662, so
     * a new constant cannot reuse any of these five and stay distinct.
     */
    public static final int tag_transition_group=2131296658;
    public static final int tag_unhandled_key_event_manager=2131296659;
    public static final int tag_unhandled_key_listeners=2131296660;
    public static final int text=2131296661;
    public static final int text2=2131296662;
    public static final int time=2131296672;
    public static final int title=2131296673;
}
