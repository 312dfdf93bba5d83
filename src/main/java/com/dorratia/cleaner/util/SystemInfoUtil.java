/*
 * Reads device memory figures, looks up icons and archive metadata through PackageManager, and
 * starts the system uninstall screen for a package. The icon, archive and total-memory lookups
 * catch their own exceptions and return null or 0 on failure.
 */
package com.dorratia.cleaner.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dorratia.base.util.Logger;

import java.io.BufferedReader;
import java.io.FileReader;

public class SystemInfoUtil {
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Returns available memory in bytes, as reported by ActivityManager.
        return mi.availMem;
    }

    public static long getTotalMemory(Context context) {
        long totalSize = 0;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            // Only the first line of /proc/meminfo is read. For a line like "MemTotal: 3869740
            // kB", the split yields the label, the number and the unit, and index 1 is the size in
            // kB.
            String[] arrayOfString = br.readLine().split("\\s+");

            for (String num : arrayOfString) {
                Logger.log(num + "\t");
            }
            // Any read or parse failure leaves totalSize at 0, so 0 bytes is returned.
            totalSize = Integer.valueOf(arrayOfString[1]).intValue();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Multiplies kB by 1024 to give bytes: 3869740 kB becomes 3962613760.
        return totalSize * 1024;
    }

    public static Drawable getAppIcon(Context context, String packName) {
        Drawable icon = null;

        try {
            // A package that is not installed throws NameNotFoundException, which is caught and
            // gives a null icon.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packName, PackageManager.GET_ACTIVITIES);
            if (pkgInfo != null && pkgInfo.applicationInfo != null)
                icon = pkgInfo.applicationInfo.loadIcon(context.getPackageManager());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return icon;
    }

    public static PackageInfo getPackageArchiveInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Also requests the archive's services and activities. A file that cannot be parsed
            // gives null.
            info = pm.getPackageArchiveInfo(path, PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static void uninstallApp(Context context, String pkgName) {
        Intent it = new Intent(Intent.ACTION_DELETE);
        // The package: URI selects which app the system uninstall screen shows, and the user still
        // confirms there.
        it.setData(Uri.parse("package:" + pkgName));
        context.startActivity(it);
    }
}
