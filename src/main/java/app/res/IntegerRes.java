/*
 * Two compile-time int constants, copied into each class that reads them.
 */
package app.res;

public final class IntegerRes {

    public static final int cancel_button_image_alpha=2131361796;
    public static final int status_bar_notification_info_maxnum=2131361806;
}
