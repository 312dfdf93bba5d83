/*
 * Writes a 4096-byte image into the chat folder on external storage and opens DeepCleanActivity
 * with id "weixin" and scan enabled. It waits for the scan to add its tab fragments, then selects
 * all in the first tab, cleans, and confirms the dialog. Finally it waits for the file to vanish
 * from disk and checks that ResultActivity was started with cacheSize equal to the bytes removed.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Deep clean: the chat's 图片 deep group fills the first tab; selecting all and cleaning deletes the
 * file and opens the result with the cleaned size.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanActivityTest {
    @SuppressWarnings("unchecked")
    @Test
    public void deepGroupFilesFillTheTabAndCleanDeletesThem() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/WeiXin");
        // mkdirs returns false when the folder already exists, which is harmless because only the
        // file inside matters.
        dir.mkdirs();
        File photo = new File(dir, "a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[4096]);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.dorratia.cn3.ui.activity.DeepCleanActivity");
        // Both extras are read by the screen: "id" picks the chat group and "scan" asks for a
        // fresh scan on start.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().putExtra("id", "weixin").putExtra("scan", true)).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // Each round sleeps, which gives background work real time, and then idles the looper to
        // deliver its results. 500 rounds of 20 ms cap the wait at about ten seconds. If the tabs
        // are still empty after that, tabs.get(0) throws.
        for (int i = 0; i < 500 && tabs.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            tabs = activity.getSupportFragmentManager().getFragments();
        }
        Fragment first = tabs.get(0);
        // cb_all must be clicked before tv_clean so every item in the group is selected when the
        // confirmation appears.
        first.getView().findViewById(R.id.cb_all).performClick();
        first.getView().findViewById(R.id.tv_clean).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's positive button. The loop that follows only sleeps,
        // so deletion must finish on a thread other than the main one, or within this idle.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 500 && photo.exists(); i++) {
            Thread.sleep(20);
        }
        // If the file still exists after 500 sleeps of 20 ms, the test fails here rather than in
        // the loop.
        assertFalse(photo.exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dorratia.cn3.ui.activity.ResultActivity", result.getComponent().getClassName());
        // 4096 matches the bytes written above, so the extra must carry the size of the deleted
        // file. getLongExtra yields the default 0 when the extra is missing.
        assertEquals(4096L, result.getLongExtra("cacheSize", 0));
    }
}
