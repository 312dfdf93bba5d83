/*
 * Loads BatterySaverActivity by name and checks it end to end. The first test seeds four app rows
 * in the app-info DAO and sends a battery broadcast at 50 of 100 while on AC. It then calls the
 * private clean method by reflection. The rows slide out only as they are drawn, so the container
 * is drawn to a bitmap canvas as time advances until the result fragment appears. A second start
 * right after must launch the result screen with type 5. The second test empties the DAO and
 * expects only the ad row.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dorratia.cleaner.util.DatabaseHolder;
import com.dorratia.cn3.entity.AppInfoEntity;
import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Battery saver: battery level from the receiver, user apps listed, clean shows the result; a reopen
 * within 30 s goes straight to ResultActivity type 5.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {
    @SuppressWarnings("unchecked")
    @Test
    public void showsBatteryAndAppsThenCleansToTheResult() throws Exception {
        for (int i = 0; i < 4; i++) {
            // Four apps are inserted so the process container gets rows besides its first child.
            DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao().insert(new AppInfoEntity(null, "应用" + i,
                    "com.example.app" + i, "1", 0, 0, 0, 0, 0, "", true, "", true, true, false, false, 0));
        }
        // The class is looked up by name, so the cast is unchecked, which the annotation above
        // allows.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.dorratia.cn3.ui.activity.BatterySaverActivity");
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type).setup().get();
        // A level of 50 over a scale of 100 is 50 percent, the value the battery view's powerLevel
        // field must then hold.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // 1500 ms of main looper time runs the delayed list load that fills the process container.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(50, (int) ReflectionHelpers.getField(activity.findViewById(R.id.battery_view), "powerLevel"));
        assertTrue(((ViewGroup) activity.findViewById(R.id.llt_process_container)).getChildCount() > 1);

        // clean takes a View, so null is passed through ClassParameter, letting reflection still
        // match the parameter type.
        ReflectionHelpers.callInstanceMethod(activity, "clean", ReflectionHelpers.ClassParameter.from(View.class, null));
        ViewGroup rows = activity.findViewById(R.id.llt_process_container);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // The attach info's drawing time is set to the current uptime before each draw, so the
        // animations see time move. 100 passes of 200 ms advance 20 s in all.
        Object attachInfo = ReflectionHelpers.getField(rows, "mAttachInfo");
        for (int i = 0; i < 100; i++) { // the rows slide out frame by frame as they are drawn
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            rows.draw(canvas);
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.llt_resul_container) != null);

        // Reopening right after the clean, inside the 30 s window, starts the result screen at
        // once. Its type is read with -1 as the missing-extra default.
        Activity again = Robolectric.buildActivity(type).setup().get();
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals(5, result.getIntExtra("type", -1));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void showsNoAppRowsWhenNoUserAppIsKnown() throws Exception {
        // With every row deleted there is no user app, so the delayed list adds no rows.
        DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao().deleteAll();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.dorratia.cn3.ui.activity.BatterySaverActivity");
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        ViewGroup rows = activity.findViewById(R.id.llt_process_container);
        assertEquals(1, rows.getChildCount()); // the ad container only
        assertEquals(View.GONE, activity.findViewById(R.id.llt_progress).getVisibility()); // the delayed list ran
    }
}
