/*
 * Exercises the older MainActivity and the screens it starts. The static helpers are
 * package-private, so other tests in this package can use them. They start a screen by class name
 * under com.dorratia.cn3.ui, pump the main looper until a condition holds, grant storage
 * permissions, and find a pager page by its tag. They also force a RecyclerView through measure
 * and layout so view holders exist, read a TextView's text, and name the next started activity.
 * The tests cover the three tabs, AppReadService feeding the battery saver, the home junk sizes,
 * home and Mine clicks, and ad rows loaded from shared preferences.
 */
package com.dorratia.cn3.ui.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratia.base.util.SharedPrefs;
import com.dorratia.cn3.AppConfig;
import com.dorratia.cn3.event.EventConstants;
import com.dorratia.cn3.service.AppReadService;
import com.torrebex.antivirus.supercleaner.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The older MainActivity, started by Intent, with its Home, Tools and Mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String UI = "com.dorratia.cn3.ui.";

    /** Starts the older screen {@code name}, a class under com.dorratia.cn3.ui, with {@code intent}. */
    @SuppressWarnings("unchecked")
    static FragmentActivity start(String name, Intent intent) throws Exception {
        // setup() drives the activity through create, start, resume and visible. The unchecked
        // cast only holds if the named class really extends FragmentActivity.
        return Robolectric.buildActivity((Class<FragmentActivity>) Class.forName(UI + name), intent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 s of wall time, checked before each round. Each round sleeps 20 ms
        // for background threads, then runs every main-looper task already due. The final
        // assertTrue rechecks, so a timed-out wait fails with an assertion error.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void grantStorage() {
        // Grants both permissions at once on the shadow application, so later permission checks
        // report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    static Fragment tab(FragmentActivity a, int i) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>", and the
        // item id defaults to the position. The lookup returns null for a page not yet
        // instantiated.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_vp + ":" + i);
    }

    static RecyclerView laidOut(RecyclerView rv) {
        // An exact 1080 by 4000 pixel size gives the list enough height to bind the rows the tests
        // read, so findViewHolderForAdapterPosition returns holders instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started. An intent without a component, such as a market
        // link, yields its data string instead, which is how the rate row is compared.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    @Test
    public void showsTheHomeToolsAndMineTabsWithTheirTitlesGridAndRows() throws Exception {
        FragmentActivity a = start("activity.MainActivity", new Intent());
        ViewPager pager = a.findViewById(R.id.main_vp);
        TabLayout tabs = a.findViewById(R.id.main_tab);
        String[] fragments = {"HomeFragment", "ToolsFragment", "MineFragment"};
        String[] titles = {"首页", "工具", "我的"};
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Each tab is made current and the looper idled so the pager creates that page before
            // tab(a, i) looks it up.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(UI + "fragment." + fragments[i], tab(a, i).getClass().getName());
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        RecyclerView tools = laidOut((RecyclerView) tab(a, 1).getView().findViewById(R.id.tools_list));
        // Eight tool rows plus the ad row that the comment below places first.
        assertEquals(8 + 1, tools.getAdapter().getItemCount());
        // no recent tools yet: the ad row comes first, then one row per tool
        assertEquals("微信深度清理", text(tools.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));
        // Position 3 must be the row that opens AppManageActivity.
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(UI + "activity.AppManageActivity", started(a));
        RecyclerView mine = laidOut((RecyclerView) tab(a, 2).getView().findViewById(R.id.rv));
        // Six rows while no ad data is stored; the last test raises this to seven.
        assertEquals(6, mine.getAdapter().getItemCount());
        assertEquals("隐私政策", text(mine.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    @Test
    public void startReadsTheInstalledAppsTheBatterySaverLists() throws Exception {
        // A labelled package installed in the package manager gives AppReadService at least one
        // app to store for the battery saver.
        PackageInfo info = new PackageInfo();
        info.packageName = "test.saver.app";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Saver";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        FragmentActivity a = start("activity.MainActivity", new Intent());
        // Robolectric only records started services, so the test builds AppReadService itself from
        // the recorded intent and runs its start command with flags 0 and start id 1.
        Intent read = shadowOf(a).getNextStartedService();
        assertEquals(AppReadService.class.getName(), read.getComponent().getClassName());
        Robolectric.buildService(AppReadService.class, read).create().startCommand(0, 1);
        // Waits until the DAO holds at least one app row written by the service.
        waitFor(() -> !com.dorratia.cleaner.util.DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao()
                .loadAll().isEmpty());
        ViewGroup rows = start("activity.BatterySaverActivity", new Intent()).findViewById(R.id.llt_process_container);
        // Advances the looper clock by 1.5 s so delayed work adding rows can run; the container
        // must then hold more than one child.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(rows.getChildCount() > 1);
    }

    @Test
    public void homeShowsTheJunkSizesItScansOnResume() throws Exception {
        // Storage is granted before the screen starts so the scan on resume can read the folder
        // written below.
        grantStorage();
        File xlog = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog");
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback.
        assertTrue(xlog.mkdirs() || xlog.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(xlog, "a.xlog"))) {
            out.write(new byte[4096]);
        }
        FragmentActivity a = start("activity.MainActivity", new Intent());
        View home = tab(a, 0).getView();
        // The chat row must end with "待清理" once it finds the 4096-byte file. The other two rows
        // show "一键清除垃圾" because nothing was written for them.
        waitFor(() -> text(home, R.id.home_wechat_clean_content_tv).endsWith("待清理")
                && text(home, R.id.home_qq_clean_content_tv).equals("一键清除垃圾")
                && text(home, R.id.home_video_clean_content_tv).equals("一键清除垃圾"));
    }

    @Test
    public void homeClicksOpenTheirScreensAndAskForStorageFirst() throws Exception {
        FragmentActivity a = start("activity.MainActivity", new Intent());
        View home = tab(a, 0).getView();
        ((View) home.findViewById(R.id.home_phone_cool_iv).getParent()).performClick();
        // Clicking the icon's parent row opens the cooler at once, with no permission step.
        assertEquals(UI + "activity.CpuCoolerActivity", started(a));

        ((View) home.findViewById(R.id.home_wechat_clean_iv).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without storage permission, the chat row starts nothing and instead shows the
        // "storage_permission" dialog in the home fragment's child manager.
        assertNull(started(a));
        DialogFragment dialog = (DialogFragment) tab(a, 0).getChildFragmentManager().findFragmentByTag("storage_permission");
        dialog.getView().findViewById(R.id.grant_permissions).performClick();
        // The grant button made a permission request. The test grants the permissions on the
        // shadow and replays the callback with the same code and permissions. new int[n] is all
        // zeros, which equals PERMISSION_GRANTED, so every result reads as granted.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        grantStorage();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        Intent wechat = shadowOf(a).getNextStartedActivity();
        assertEquals(UI + "activity.WeixinOrQqCleanActivity", wechat.getComponent().getClassName());
        // The chat clean screen opens with id "weixin", the same id the deep clean test passes.
        assertEquals("weixin", wechat.getStringExtra("id"));

        ((View) home.findViewById(R.id.home_document_manager_iv).getParent()).performClick();
        // Storage is granted by now, so this click is expected to open the document manager
        // directly.
        assertEquals(UI + "activity.DocumentManagerActivity", started(a));
    }

    @Test
    public void mineRowsOpenThePagesRateAboutContactAndStoredAdRows() throws Exception {
        FragmentActivity a = start("activity.MainActivity", new Intent());
        ((ViewPager) a.findViewById(R.id.main_vp)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = laidOut((RecyclerView) tab(a, 2).getView().findViewById(R.id.rv));

        // Rows 0 and 1 open WebDetailActivity with the privacy and user agreement URLs from
        // AppConfig. The assertNotNull keeps a null URL from matching a missing extra.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), privacy.getComponent().getClassName());
        assertNotNull(AppConfig.privacyUrl);
        assertEquals(AppConfig.privacyUrl, privacy.getStringExtra("url"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AppConfig.userAgreementUrl, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Row 2 starts a market intent without a component, so started() returns its data string.
        assertEquals("market://details?id=" + a.getPackageName(), started(a));
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(AboutActivity.class.getName(), started(a));
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Row 4 shows an alert rather than starting a screen, and its message must contain the
        // support address.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(AppConfig.supportEmail));

        // Stores a JSON list with one entry. Posting an EventConstants instance is expected to
        // make the Mine tab reload, adding a seventh row whose click opens the market page for the
        // entry's pack value.
        SharedPrefs.putString(a, "ad_inside_bean", "{\"data\":[{\"title\":\"推荐\",\"pack\":\"com.example.other\"}]}");
        EventBus.getDefault().post(new EventConstants());
        // The list is laid out again so the holder for the new position 6 is bound before the
        // click.
        laidOut(rows);
        assertEquals(7, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("market://details?id=com.example.other", started(a));
    }
}
