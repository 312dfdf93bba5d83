/*
 * Robolectric test for the app manager's two tabs. It installs one user app and one system app
 * through the shadow package manager, starts the activity and polls until the second tab's adapter
 * has data. It then checks which package lands in which tab. The same check runs again after the
 * activity is recreated, this time against the fragments the manager restores.
 */
package com.dorratia.cn3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.ui.adapter.AppManageAdapter;
import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** App manager: the first tab lists user apps, the second system apps. */
@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {
    /**
     * The label is the package name, and the flags decide the tab: 0 for a user app, FLAG_SYSTEM
     * for a system app.
     */
    private static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reads the package names straight from the adapter's data, so the rows never need to be laid
     * out.
     */
    private static List<String> names(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.app_list);
        List<String> names = new ArrayList<>();
        for (AppInfo app : ((AppManageAdapter) list.getAdapter()).getData()) {
            names.add(app.getPackName());
        }
        return names;
    }

    private static void assertTabsListUserAndSystemApps(AppManageActivity activity) throws Exception {
        // Returns the tab fragments in manager order; index 0 is taken as the user tab and index 1
        // as the system tab.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // Waits up to 500 rounds, each a 20 ms sleep plus 20 ms of looper time, for the system tab
        // to load.
        for (int i = 0; i < 500 && names(tabs.get(1)).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, tabs.size());
        assertTrue(names(tabs.get(0)).contains("com.example.userapp"));
        // The system app must stay out of the user tab.
        assertTrue(!names(tabs.get(0)).contains("com.example.systemapp"));
        assertTrue(names(tabs.get(1)).contains("com.example.systemapp"));
    }

    @Test
    public void tabsListUserAndSystemApps() throws Exception {
        install("com.example.userapp", 0);
        install("com.example.systemapp", ApplicationInfo.FLAG_SYSTEM);
        ActivityController<AppManageActivity> controller = Robolectric.buildActivity(AppManageActivity.class).setup();
        assertTabsListUserAndSystemApps(controller.get());
        // the system restores the tabs after the activity is recreated
        controller.recreate();
        // controller.get() now returns the recreated activity, whose fragment manager holds the
        // restored tabs, so the tabs are looked up again.
        assertTabsListUserAndSystemApps(controller.get());
    }
}
