/*
 * Reads an APK file that is not installed and extracts its icon, renders any drawable into a PNG
 * in the app's cache directory, and returns raw archive metadata. The drawable from loadApkIcon
 * can be passed straight to saveIconToCache.
 */
package com.dorratia.cleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ApkIconUtil {

    public static Drawable loadApkIcon(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        // Returns null when the path is missing or is not a parsable APK.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
        if (info == null) return null;
        ApplicationInfo appInfo = info.applicationInfo;
        // The archive's ApplicationInfo has no install location, so both source paths are pointed
        // at the APK file and loadIcon reads the archive's own resources.
        appInfo.sourceDir = apkPath;
        appInfo.publicSourceDir = apkPath;
        Drawable d = appInfo.loadIcon(pm);
        if(d==null){
            return null;
        }
        return d;
    }
    public static void saveIconToCache(Context context, Drawable drawable, String name) {
        Bitmap bitmap = null;
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size. A drawable that reports -1 (no
            // intrinsic size) makes createBitmap throw here, before the try block.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            FileOutputStream fos = null;
            try {
                // Writes to cacheDir/name, replacing any file of that name. PNG is lossless, so
                // the quality value 100 has no effect.
                fos = new FileOutputStream(new File(context.getCacheDir().getPath(), name));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bitmap != null) {
                // The bitmap is recycled after the stream is closed, since its pixels are no
                // longer needed once the PNG is written.
                bitmap.recycle();
                System.gc();
            }
        }
    }
    public static PackageInfo getArchiveInfo(Context context,String path){
        PackageManager pm = context.getPackageManager();
        // Flags 0 requests no component lists. Unlike loadApkIcon, this does not set the source
        // paths on the result.
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        return info;
    }
}
