/*
 * Seeds the app database with three app rows, starts CpuCoolerActivity by reflection, and lets the
 * main looper run through ten seconds of queued work so the icon animation can finish. It then
 * checks that the result container holds a fragment whose "type" argument is 2.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorratia.cleaner.util.DatabaseHolder;
import com.dorratia.cn3.entity.AppInfoEntity;
import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Cooler: the stored apps' icons fly away, then ResultFragment type 2 shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {
    @SuppressWarnings("unchecked")
    @Test
    public void iconsFlyAwayThenTheCoolerResultShows() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Each row gets its own package name, com.example.app0 to com.example.app2, so the
            // cooler has three distinct stored apps to animate.
            DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao().insert(new AppInfoEntity(null, "应用" + i,
                    "com.example.app" + i, "1", 0, 0, 0, 0, 0, "", true, "", true, true, false, false, 0));
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.dorratia.cn3.ui.activity.CpuCoolerActivity");
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type).setup().get();
        // This advances Robolectric's scheduler clock by ten seconds and runs every task due in
        // that span. Without it, work posted with delays never runs, and the result fragment is
        // never added.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.llt_result_container);
        // findFragmentById returns null while nothing sits in that container, so this fails before
        // the argument check can throw.
        assertTrue(result != null);
        assertEquals(2, result.getArguments().getInt("type"));
    }
}
