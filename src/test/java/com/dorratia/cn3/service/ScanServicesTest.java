/*
 * Exercises two scan services directly, with no binding client in between. The app reader is
 * created and its onHandleIntent run on the test thread. The installed package must then be found
 * in the app-info DAO by package name, with its label as the app name. The video helper writes a
 * 300-byte file under one app's cache folder, gets the service through its binder, starts the scan
 * and polls until the given key's group fills. The tests then read the service's result map and
 * config totals.
 */
package com.dorratia.cn3.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.dorratia.cleaner.util.DatabaseHolder;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.entity.AppInfoEntityDao;
import com.dorratia.cn3.entity.AppInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The scan services the older generation binds or starts run their scans and report what they found. */
@RunWith(RobolectricTestRunner.class)
public class ScanServicesTest {
    @Test
    public void appReadServiceStoresTheInstalledApps() {
        PackageInfo info = new PackageInfo();
        info.packageName = "test.reader.app";
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // nonLocalizedLabel is what the package manager returns as the label, so the stored app
        // name must be exactly Reader.
        info.applicationInfo.nonLocalizedLabel = "Reader";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        AppReadService service = Robolectric.buildService(AppReadService.class).create().get();
        // Calling onHandleIntent directly runs the work synchronously on the test thread, so the
        // DAO can be queried right after.
        service.onHandleIntent(new Intent());

        // unique() gives null when no row matches, which the next assertion catches. greenDAO
        // throws if more than one row has this package name.
        AppInfoEntity stored = DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao().queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq("test.reader.app")).unique();
        assertNotNull(stored);
        assertEquals("Reader", stored.getAppName());
    }

    /** Writes a 300-byte {@code video}, starts the videos scan and waits until {@code key}'s group has an entry. */
    private static VideosScanService scanWith(File video, String key) throws Exception {
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[300]);
        }
        // The service is reached through the ScanBinder that onBind returns, the same way a
        // binding client would get it.
        VideosScanService service = ((VideosScanService.ScanBinder) Robolectric.buildService(VideosScanService.class)
                .create().get().onBind(new Intent())).getService();
        service.startScan();
        // Waits up to 500 passes of 20 ms. The key's list must already exist in scanResults before
        // the scan fills it, because isEmpty is called on it from the first pass.
        for (int i = 0; i < 500 && service.scanResults.get(key).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    @Test
    public void videosScanServiceGroupsTheMicroVideosOfItsConfig() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "Android/data/com.ss.android.ugc.aweme/cache/clip.mp4");
        VideosScanService service = scanWith(video, "douyin");
        FileBean found = service.scanResults.get("douyin").get(0);
        assertEquals(video.getAbsolutePath(), found.getFilePath());
        // The config's first micro-video entry must count at least the 300 bytes written; using >=
        // lets other files found in the same folders add to the total.
        assertTrue(service.scanConfig.getMicro_video().get(0).getTotalSize() >= 300);
    }

    @Test
    public void videosScanServiceGoesOnToKuaishouWhenTheDouyinFolderIsMissing() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "Android/data/com.smile.gifmaker/cache/clip.mp4");
        // Only this app's folder is created, so the scan must move past the missing folder of the
        // earlier key to fill this one.
        VideosScanService service = scanWith(video, "kuaishou");
        assertFalse(service.scanResults.get("kuaishou").isEmpty());
        assertEquals(video.getAbsolutePath(), service.scanResults.get("kuaishou").get(0).getFilePath());
    }
}
