/*
 * Checks the freed-memory figure shown by MemoryCleanActivity. The test calls launch from a bare
 * host activity with 100 MiB and 400 MiB and takes the intent it started. It then sets the
 * system's available memory to 150 MiB through the shadow ActivityManager, starts the screen with
 * that intent, and runs ten seconds of looper time. The result text must read the release_result
 * string, a space, and FileUtil's format of 50 MiB, which is 150 minus 100.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorratia.cleaner.util.FileUtil;
import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Memory clean: launch() opens the animation, which ends showing how much memory was freed. */
@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {
    /**
     * Replaces the MemoryInfo that the shadow ActivityManager reports, with only availMem set.
     */
    private static void availMem(long bytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = bytes;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    @Test
    public void launchAnimatesThenShowsTheFreedMemory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Shifting left by 20 multiplies by 1,048,576, so 100L << 20 is 100 MiB and 400L << 20 is
        // 400 MiB.
        MemoryCleanActivity.launch(host, 100L << 20, 400L << 20);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Set before the screen is built, so any memory reading it takes sees 150 MiB.
        availMem(150L << 20);
        MemoryCleanActivity activity = Robolectric.buildActivity(MemoryCleanActivity.class, intent).setup().get();
        // 100 rounds of 100 ms advance ten seconds of looper time, enough for the animation's
        // delayed steps to run to the end.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        TextView result = activity.findViewById(R.id.clean_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(activity.getString(R.string.release_result) + " " + FileUtil.formatFileSize(50L << 20),
                result.getText().toString());
    }
}
