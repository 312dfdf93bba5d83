/*
 * Fifteen compile-time int constants, copied into the classes that read them, whose values run
 * without gaps from 2131492973 to 2131492987 in declaration order.
 */
package app.res;

public final class LayoutRes {

    /**
     * Because the run is dense, each value is exactly one above the previous, e.g.
     * notification_action_tombstone is 2131492974; an added constant must take a value outside
     * 2131492973 to 2131492987 to stay distinct.
     */
    public static final int notification_action=2131492973;
    public static final int notification_action_tombstone=2131492974;
    public static final int notification_media_action=2131492975;
    public static final int notification_media_cancel_action=2131492976;
    public static final int notification_template_big_media=2131492977;
    public static final int notification_template_big_media_custom=2131492978;
    public static final int notification_template_big_media_narrow=2131492979;
    public static final int notification_template_big_media_narrow_custom=2131492980;
    public static final int notification_template_custom_big=2131492981;
    public static final int notification_template_icon_group=2131492982;
    public static final int notification_template_lines_media=2131492983;
    public static final int notification_template_media=2131492984;
    public static final int notification_template_media_custom=2131492985;
    public static final int notification_template_part_chronometer=2131492986;
    public static final int notification_template_part_time=2131492987;
}
