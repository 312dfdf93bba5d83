/*
 * Lists installed packages on a background thread and builds an AppInfo for each one. Each AppInfo
 * gets the icon, label, package name, version, data directory, system or user origin and install
 * location, and its code, data and cache sizes are requested through a reflected package-manager
 * call. Progress is published once before the loop and once per package, and onProgressUpdate
 * turns each update into an AppListEvent on the event bus. When the loop ends, onPostExecute
 * splits the list into user and system apps and posts one finished event that holds both.
 */
package com.dorratia.cn3.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;

import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.event.AppListEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppScanTask extends AsyncTask<Void, Integer, List<AppInfo>> {
    /**
     * Filled by doInBackground and also read by onProgressUpdate on the main thread, which uses it
     * to attach the current app to each progress event.
     */
    List<AppInfo> apps;
    /**
     * Cached on first use, so the reflective lookup runs once per task rather than once per
     * package.
     */
    private Method sizeMethod;
    /**
     * Count of packages handled so far; it ends equal to the package count and is used as both
     * progress and total in the final event.
     */
    private int progress = 0;

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        PackageManager packageManager = BaseApplication.getAppContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        publishProgress(0, packageInfos.size());
        apps = new ArrayList<AppInfo>();
        for (PackageInfo pi : packageInfos) {
            final AppInfo appInfo = new AppInfo();
            appInfo.setAppIcon(pi.applicationInfo.loadIcon(packageManager));
            int flags = pi.applicationInfo.flags;
            appInfo.setUid(pi.applicationInfo.uid);
            // FLAG_SYSTEM marks apps in the system image; every other package counts as a user
            // app.
            if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                appInfo.setUserApp(false);
            } else {
                appInfo.setUserApp(true);
            }
            // The counter is raised before this app is added to the list, so for the first package
            // the update carries 1 while the list may still hold fewer entries.
            publishProgress(++progress, packageInfos.size());
            // With FLAG_EXTERNAL_STORAGE set the app lives on external storage, and that is the
            // only case where inRom is false.
            if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                appInfo.setInRom(false);
            } else {
                appInfo.setInRom(true);
            }
            appInfo.setAppName(pi.applicationInfo.loadLabel(packageManager).toString());
            String packName = pi.packageName;
            //设置应用程序的包名
            appInfo.setPackName(packName);
            appInfo.setVersion(pi.versionName);
            appInfo.setDataDir(pi.applicationInfo.dataDir);
            try {
                if (sizeMethod == null) {
                    sizeMethod = BaseApplication.getAppContext().getPackageManager()
                            .getClass().getMethod("getPackageSizeInfo", String.class,
                                    IPackageStatsObserver.class);
                }
                // The package manager calls the observer back outside this loop, so the size
                // fields can still be unset when the list is returned; the synchronized block
                // guards the writes to this AppInfo.
                sizeMethod.invoke(BaseApplication.getAppContext().getPackageManager(),
                        packName, new IPackageStatsObserver.Stub() {

                            public void onGetStatsCompleted(final PackageStats stats,
                                                            boolean arg1) throws android.os.RemoteException {
                                synchronized (appInfo) {
                                    // Total size is cache plus code plus data; for example, 2 MB +
                                    // 10 MB + 5 MB gives 17 MB.
                                    final long paramLong = stats.cacheSize + stats.codeSize + stats.dataSize;
                                    appInfo.setCacheSize(stats.cacheSize);
                                    appInfo.setCodeSize(stats.codeSize);
                                    appInfo.setDataSize(stats.dataSize);
                                    appInfo.setPkgSize(paramLong);
                                }
                            }

                        });
            } catch (Exception e) {

            }
            // Any reflection failure is ignored, and the app is still added without size data.
            apps.add(appInfo);
        }
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppInfo> result) {
        super.onPostExecute(result);
        List<AppInfo> userApps = new ArrayList<>();
        List<AppInfo> systemApps = new ArrayList<>();
        // result is the list returned by doInBackground; apps flagged as user apps go into one
        // list and the rest into the other.
        for (AppInfo app : result) {
            if (app.isUserApp()) {
                userApps.add(app);
            } else {
                systemApps.add(app);
            }
        }
        // After N packages the counter equals N, so the final event reads N of N with finished
        // set.
        AppListEvent appListEvent = new AppListEvent(progress, progress, true);
        appListEvent.setUserApps(userApps);
        appListEvent.setSystemApps(systemApps);
        EventBus.getDefault().post(appListEvent);
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        try {
            AppListEvent appListEvent = new AppListEvent(values[0], values[1], false);
            // Looks up the app at the published index; if the list does not yet hold that index,
            // the exception is caught and no event is posted for this update.
            appListEvent.currentApp = apps.get(values[0]);
            EventBus.getDefault().post(appListEvent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
