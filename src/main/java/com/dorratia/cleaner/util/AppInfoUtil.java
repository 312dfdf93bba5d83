/*
 * Converts an installed package's PackageInfo into the app's AppInfo bean. It fills in icon,
 * label, uid, package name, version, data directory and two flags derived from
 * ApplicationInfo.flags, and it also offers a launcher for the background AppScanTask.
 */
package com.dorratia.cleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.task.AppScanTask;

public class AppInfoUtil {

    // 加载软件信息
    public static AppInfo buildAppInfo(Context ctx, PackageInfo packageInfo) {
        // Loads the icon by default; use the three-argument form with false to skip the
        // PackageManager icon lookup.
        return buildAppInfo(ctx, packageInfo, true);
    }


    /**
     * packageInfo and its applicationInfo must both be non-null, because both are dereferenced
     * without checks.
     */
    public static AppInfo buildAppInfo(Context ctx, PackageInfo packageInfo, boolean isLoadIcon) {
        AppInfo appInfo = new AppInfo();
        if (isLoadIcon) {
            appInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(ctx.getPackageManager()));
        }
        int flags = packageInfo.applicationInfo.flags;
        appInfo.setUid(packageInfo.applicationInfo.uid);
        if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {// 是否在系统文件夹
            // FLAG_SYSTEM marks a preinstalled system app, so userApp is false; every other
            // package counts as a user app.
            appInfo.setUserApp(false);
        } else {
            appInfo.setUserApp(true);
        }
        // Apps installed to external storage get inRom false; all others are treated as stored
        // internally.
        if ((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
            appInfo.setInRom(false);
        } else {
            appInfo.setInRom(true);
        }
        String appName = "";
        // If the label cannot be loaded, the name stays an empty string rather than null.
        try {
            appName = packageInfo.applicationInfo.loadLabel(ctx.getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        appInfo.setAppName(appName);// 应用的名字
        appInfo.setPackName(packageInfo.packageName);// 包名
        appInfo.setVersion(packageInfo.versionName);// 版本号
        appInfo.setDataDir(packageInfo.applicationInfo.dataDir);
        return appInfo;
    }

    public static void loadAppInfoAsync(Context context){
        // A new AppScanTask is created on each call because an AsyncTask instance can only be
        // executed once.
        new AppScanTask().execute();
    }


}
