/*
 * Seven int constants with compile-time initializers, so javac copies each value into the classes
 * that read it; the values ascend in declaration order from 2131099796 to 2131099810.
 */
package app.res;

public final class ColorRes {

    public static final int notification_action_color_filter=2131099796;
    public static final int notification_icon_bg_color=2131099797;
    public static final int notification_material_background_media_default_color=2131099798;
    public static final int primary_text_default_material_dark=2131099803;
    public static final int ripple_material_light=2131099808;
    public static final int secondary_text_default_material_dark=2131099809;
    public static final int secondary_text_default_material_light=2131099810;
}
