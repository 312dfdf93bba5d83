/*
 * Syncs the list of installed packages into the local app-info table on the IntentService worker
 * thread. Each package becomes an AppInfo, is filtered, and is then looked up by package name.
 * Unknown packages become new entities with their lock fields cleared. Known packages get their
 * size, path, version and install fields refreshed but keep their name and lock state. New rows
 * are saved and existing rows updated in two batched transactions after the loop.
 */
package com.dorratia.cn3.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.entity.AppInfoEntity;
import com.dorratia.cn3.entity.AppInfoEntityDao;
import com.dorratia.cleaner.util.AppInfoUtil;
import com.dorratia.cleaner.util.DatabaseHolder;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AppReadService extends IntentService {
    AppInfoEntityDao appInfoDao;
    long startTime;

    public AppReadService() {
        super(AppReadService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The start time is taken at creation, so the duration logged in onDestroy covers every
        // queued intent handled before the service stops, not a single scan.
        startTime = System.currentTimeMillis();
        Logger.debug("--->start find all app info");

        appInfoDao = DatabaseHolder
                .getInstance()
                .getDaoSession()
                .getAppInfoEntityDao();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.debug("---> initialize find all app info ：" + (System.currentTimeMillis() - startTime) + " ms");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PackageManager pm = BaseApplication.getAppContext().getPackageManager();
        // Flags 0 asks for basic package info only; system packages are returned along with user
        // apps.
        List<PackageInfo> pkgInfos = pm.getInstalledPackages(0);
        List<AppInfoEntity> newAppInfos = new ArrayList<>();
        List<AppInfoEntity> updateInfos = new ArrayList<>();

        try {
            for (PackageInfo packageInfo : pkgInfos) {
                AppInfo appInfo = AppInfoUtil.buildAppInfo(BaseApplication.getAppContext(), packageInfo);
                // The system settings package is never stored.
                if (!TextUtils.equals(appInfo.getPackName(), "com.android.settings")) {
                    // Apps whose name contains the substring "com" or "org" are skipped; the test
                    // is case-sensitive and matches anywhere in the name.
                    if (!appInfo.getAppName().contains("com") && !appInfo.getAppName().contains("org")) {
                        QueryBuilder<AppInfoEntity> queryBuilder = appInfoDao.queryBuilder();
                        queryBuilder = queryBuilder
                                .where(AppInfoEntityDao.Properties.PackName.eq(appInfo.getPackName()));
                        // greenDAO's unique expects at most one row per package name and throws if
                        // the query matches several.
                        AppInfoEntity unique = queryBuilder.unique();
                        if (unique == null) {

                            AppInfoEntity infoEntity = new AppInfoEntity();
                            infoEntity.setAppName(appInfo.getAppName());
                            infoEntity.setCacheSize(appInfo.getCacheSize());
                            infoEntity.setCodeSize(appInfo.getCodeSize());
                            infoEntity.setDataDir(appInfo.getDataDir());
                            infoEntity.setFileName(appInfo.fileName);
                            infoEntity.setPackName(appInfo.getPackName());
                            infoEntity.setUserApp(appInfo.isUserApp());
                            infoEntity.setVersion(appInfo.getVersion());
                            infoEntity.setDataSize(appInfo.getDataSize());
                            infoEntity.setIsInstall(appInfo.isInstall);
                            infoEntity.setIsLocked(false);
                            infoEntity.setIsSetLock(false);
                            infoEntity.setLockTime(0L);
                            newAppInfos.add(infoEntity);
                        } else {
                            // The app name and the lock fields (isLocked, isSetLock, lockTime) are
                            // left unchanged, so lock settings survive a rescan.
                            unique.setCacheSize(appInfo.getCacheSize());
                            unique.setCodeSize(appInfo.getCodeSize());
                            unique.setDataDir(appInfo.getDataDir());
                            unique.setFileName(appInfo.fileName);
                            unique.setPackName(appInfo.getPackName());
                            unique.setUserApp(appInfo.isUserApp());
                            unique.setVersion(appInfo.getVersion());
                            unique.setDataSize(appInfo.getDataSize());
                            unique.setIsInstall(appInfo.isInstall);

                            updateInfos.add(unique);
                        }

                    }
                }

            }
        } catch (Exception e) {
            // Any exception ends the loop early, but the entities collected before it are still
            // written below.
            e.printStackTrace();
        }


        // Writes are batched in transactions rather than made per package; new rows go through
        // saveInTx and known rows through updateInTx, and an empty list skips its call.
        if (newAppInfos.size() > 0) {
            appInfoDao.saveInTx(newAppInfos);
        }
        if (updateInfos.size() > 0) {
            appInfoDao.updateInTx(updateInfos);
        }
    }


}
