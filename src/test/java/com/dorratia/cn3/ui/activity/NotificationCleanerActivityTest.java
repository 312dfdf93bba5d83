/*
 * Saves one notification through NotificationStore and opens NotificationCleanerActivity. Its
 * first row must show the title, then the content on a new line. Clicking the clean control must
 * empty both the list layout and notification_table in the app's NotificationProvider, which the
 * test queries through the content resolver.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratia.cleaner.util.NotificationStore;
import com.dorratia.cn3.bean.NotificationBean;
import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Notification cleaner: lists the stored notifications and clears them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerActivityTest {
    @Test
    public void listsStoredNotificationsAndClearsThem() {
        NotificationStore.getInstance().saveNotifications(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new NotificationBean("内容", "标题", 1L)));
        NotificationCleanerActivity activity = Robolectric.buildActivity(NotificationCleanerActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.notification_list);
        assertEquals("标题\n内容", ((TextView) list.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.notification_clean).performClick();
        // The list layout's children are removed at once on the click, with no looper idling.
        assertEquals(0, list.getChildCount());
        // The authority is the package name followed by ".util.NotificationProvider", so the query
        // reads the same table the store wrote to.
        Cursor c = activity.getContentResolver().query(Uri.parse("content://" + activity.getPackageName()
                + ".util.NotificationProvider/notification_table"), null, null, null, null);
        assertEquals(0, c.getCount());
        // The cursor is closed once its count has been read.
        c.close();
    }
}
