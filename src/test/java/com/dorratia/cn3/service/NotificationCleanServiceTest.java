/*
 * Checks the notification listener service against the app's notification content provider. A
 * notification from another package is handed to onNotificationPosted, and a query on the
 * provider's table URI must then show its title and text in their columns. The first test then
 * sends the clear-all broadcast and expects the table to be empty. The second posts a title and
 * text that carry bold spans and expects the full strings stored.
 */
package com.dorratia.cn3.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The listener stores posted notifications (title and text in their columns) and clears them on the clear action. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanServiceTest {
    @Test
    public void storesPostedNotificationsAndClearsThem() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The authority is the app's package name plus the provider suffix, so it follows whatever
        // package the test app is built with.
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".util.NotificationProvider/notification_table");
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        Notification n = new Notification.Builder(app, "c").setContentTitle("标题").setContentText("内容").build();
        // The notification is first registered as active on the shadow. This is because
        // onNotificationPosted receives the StatusBarNotification that getActiveNotifications
        // returns, not one built by hand.
        shadowOf(service).addActiveNotification("com.example.chat", 1, n);
        service.onNotificationPosted(service.getActiveNotifications()[0]);

        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        // Each test runs in a fresh application, so the first row of the table is the notification
        // just posted.
        c.moveToFirst();
        assertEquals("标题", c.getString(c.getColumnIndex("notification_title")));
        assertEquals("内容", c.getString(c.getColumnIndex("notification_content")));
        c.close();

        app.sendBroadcast(new Intent("com.jingya.weixincleaner.clear_all_notification_action"));
        // Broadcast delivery runs on the main looper, so the looper is idled before the table is
        // queried again for zero rows.
        shadowOf(Looper.getMainLooper()).idle();
        c = app.getContentResolver().query(uri, null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }

    @Test
    public void storesANotificationWithStyledTitleAndText() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".util.NotificationProvider/notification_table");
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        SpannableString title = new SpannableString("粗体标题");
        // Bold spans cover only the first two of the four characters. The stored columns must
        // still compare equal to the whole plain string.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString text = new SpannableString("粗体内容");
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build();
        shadowOf(service).addActiveNotification("com.example.chat", 2, n);
        service.onNotificationPosted(service.getActiveNotifications()[0]);

        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        // Asserting moveToFirst makes an empty table fail here, rather than with a cursor error on
        // getString.
        assertTrue(c.moveToFirst());
        assertEquals("粗体标题", c.getString(c.getColumnIndex("notification_title")));
        assertEquals("粗体内容", c.getString(c.getColumnIndex("notification_content")));
        c.close();
    }
}
