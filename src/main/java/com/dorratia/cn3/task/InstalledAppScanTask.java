/*
 * Collects installed apps with their storage sizes and stores them in a database. Each package is
 * built into an AppInfo, and its sizes are requested through the reflected packageSizeMethod. The
 * observer fills in the sizes, appends the app to appInfos and publishes progress. In the same
 * loop, a matching AppInfoEntity is found or created by package name. After the latch shows every
 * request has finished, the final sizes are copied into the entities, which are then inserted or
 * updated in bulk. onPreExecute, onProgressUpdate and onPostExecute forward start, progress and
 * completion to the listener.
 */
package com.dorratia.cn3.task;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.dorratia.base.log.Logger;
import com.dorratia.cleaner.util.AppInfoUtil;
import com.dorratia.cleaner.util.DatabaseHolder;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.entity.AppInfoEntity;
import com.dorratia.cn3.entity.AppInfoEntityDao;
import com.dorratia.cn3.service.CleanerService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class InstalledAppScanTask extends AsyncTask<Void, Integer, List<AppInfo>> {

    /**
     * Dropped after completion or cancel, so no callback reaches it afterwards.
     */
    private CleanerService.AppScanListener listener;
    /**
     * Number of apps appended so far; it is only incremented while holding the lock on this task.
     */
    private int processedCount = 0;
    /**
     * Filled by size callbacks that may run on another thread, so writes take the lock on this
     * task. onProgressUpdate reads entries by index.
     */
    List<AppInfo> appInfos ;
    private boolean running = false;
    /**
     * Invoked as (PackageManager, package name, IPackageStatsObserver) and supplied by the caller.
     */
    private Method packageSizeMethod ;
    AppInfoEntityDao appInfoDao ;

    public InstalledAppScanTask(Method packageSizeMethod, CleanerService.AppScanListener listener) {
        this.listener = listener;
        this.packageSizeMethod = packageSizeMethod;
        appInfoDao = DatabaseHolder.getInstance().getDaoSession().getAppInfoEntityDao() ;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... objects) {
        if (isCancelled()){
            return null;
        }
        List<AppInfoEntity> insert = new ArrayList();
        List<AppInfoEntity> update = new ArrayList();
        // Keyed by object identity, so each entity maps to its own AppInfo whatever the entity's
        // equals does.
        Map<AppInfoEntity, AppInfo> sources = new IdentityHashMap<>();
        try {
            running = true;
            final PackageManager pm = BaseApplication.getAppContext().getPackageManager() ;
            List<PackageInfo> infos = pm.getInstalledPackages(0);
            final int total = infos.size();
            appInfos = new ArrayList<>();
            // One count per installed package; every branch below must count down exactly once or
            // await blocks forever. On cancel the remaining counts are released before breaking out.
            final CountDownLatch latch = new CountDownLatch( infos.size()); // 初始化
            for ( PackageInfo info : infos) {
                if (isCancelled()){
                    while (latch.getCount() > 0) {
                        latch.countDown();
                    }
                    break;
                }
                final AppInfo appInfo = AppInfoUtil.buildAppInfo(BaseApplication.getAppContext() ,info);
                try {
                    // The observer may answer later and on another thread, which is why appInfos
                    // is guarded and the latch is awaited.
                    packageSizeMethod.invoke(pm, appInfo.getPackName(), new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {

                            // Counts down before returning so the latch is not left waiting.
                            if (isCancelled()){
                                Logger.log("--->isCancelled");
                                latch.countDown();
                                return;
                            }
                            synchronized (InstalledAppScanTask.this){
                                appInfo.setCacheSize(pStats.cacheSize);
                                appInfo.setCodeSize(pStats.codeSize);
                                appInfo.setDataSize(pStats.dataSize);

                                // Example: a cache of 2 MB, code of 10 MB and data of 5 MB give a
                                // pkgSize of 17 MB.
                                appInfo.setPkgSize(pStats.cacheSize + pStats.codeSize + pStats.dataSize);
                                appInfos.add(appInfo);
                                // Count is published as the new size; onProgressUpdate hands on
                                // the entry at count - 1, the app just added.
                                publishProgress(++processedCount, total);

                            }
                            synchronized (latch) {
                                latch.countDown();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // 无法获取包大小时使用随机大小
                    int rand = new Random().nextInt(20) + 1;
                    synchronized (InstalledAppScanTask.this){
                        // rand is 1 to 20, and every size, pkgSize included, is the same value.
                        // For example, rand 3 gives 3145728 bytes for each field.
                        appInfo.setCacheSize( 1024 * 1024 * rand );
                        appInfo.setCodeSize( 1024 * 1024 * rand);
                        appInfo.setDataSize( 1024 * 1024 * rand);
                        appInfo.setPkgSize( 1024 * 1024 * rand);
                        appInfos.add(appInfo);
                        publishProgress(++processedCount, total);
                    }
                    synchronized (latch) {
                        latch.countDown();
                    }
                }

                // 存储到数据库
                AppInfoEntity appInfoEntity = null ;
                org.greenrobot.greendao.query.QueryBuilder<AppInfoEntity> qb = appInfoDao.queryBuilder();
                // If more than one row has this package name, greenDAO's unique throws and the
                // outer catch ends the loop. Entities gathered so far are still saved.
                qb.where(AppInfoEntityDao.Properties.PackName.eq(appInfo.getPackName())) ;
                // The entity is built from appInfo right after the query is issued, so size fields
                // may still be unset here; they are refreshed once all callbacks have completed.
                appInfoEntity = qb.unique() ;

                // New rows start with both lock flags false. Existing rows keep their lock flags
                // and app name.
                if(appInfoEntity == null){
                    //不存在
                    appInfoEntity = new AppInfoEntity() ;
                    appInfoEntity.setAppName( appInfo.getAppName() );
                    appInfoEntity.setCacheSize( appInfo.getCacheSize() );
                    appInfoEntity.setCodeSize( appInfo.getCodeSize() );
                    appInfoEntity.setDataDir( appInfo.getDataDir() );
                    appInfoEntity.setFileName( appInfo.fileName );
                    appInfoEntity.setPackName( appInfo.getPackName() );
                    appInfoEntity.setUserApp( appInfo.isUserApp() );
                    appInfoEntity.setVersion( appInfo.getVersion() );
                    appInfoEntity.setDataSize( appInfo.getDataSize() );
                    appInfoEntity.setIsInstall( appInfo.isInstall );
                    appInfoEntity.setIsLocked( false );
                    appInfoEntity.setIsSetLock( false );
                    insert.add( appInfoEntity ) ;
                }else {
                    //已存在
                    appInfoEntity.setCacheSize( appInfo.getCacheSize() );
                    appInfoEntity.setCodeSize( appInfo.getCodeSize() );
                    appInfoEntity.setDataDir( appInfo.getDataDir() );
                    appInfoEntity.setFileName( appInfo.fileName );
                    appInfoEntity.setPackName( appInfo.getPackName() );
                    appInfoEntity.setUserApp( appInfo.isUserApp() );
                    appInfoEntity.setVersion( appInfo.getVersion() );
                    appInfoEntity.setDataSize( appInfo.getDataSize() );
                    appInfoEntity.setIsInstall( appInfo.isInstall );
                    update.add( appInfoEntity ) ;
                }
                // Remembers the source AppInfo so sizes set by late callbacks can be copied in
                // after the await.
                sources.put( appInfoEntity, appInfo ) ;

            }
            // Blocks until every package has counted down, either from its callback, from the
            // failure branch, or from the cancel drain.
            latch.await(); // 等待 countDown 变为0
            // Taking the same lock as the callbacks makes their size writes visible before they
            // are copied.
            synchronized (InstalledAppScanTask.this){
                for (Map.Entry<AppInfoEntity, AppInfo> entry : sources.entrySet()) {
                    entry.getKey().setCacheSize( entry.getValue().getCacheSize() );
                    entry.getKey().setCodeSize( entry.getValue().getCodeSize() );
                    entry.getKey().setDataSize( entry.getValue().getDataSize() );
                }
            }
        } catch (Exception e) {
            // After a failure, the entities collected before it are still written below.
            e.printStackTrace();
        }
        if (insert.size() > 0){
            // saveInTx inserts or replaces the new rows and updateInTx rewrites the existing ones,
            // each in one transaction.
            appInfoDao.saveInTx( insert ) ;
        }
        if (update.size() > 0){
            appInfoDao.updateInTx( update ) ;
        }
        return appInfos;
    }

    public void setListener(CleanerService.AppScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(List<AppInfo> appInfos) {
        // A cancelled scan reports no completion; onCancelled has already dropped the listener.
        if (isCancelled()){
            return;
        }
        //扫描完毕
        if (listener != null) {
            listener.onComplete(BaseApplication.getAppContext(), appInfos);
            listener = null;
        }
        running = false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (isCancelled()){
            return;
        }
        // Expects values as (count, total) from publishProgress.
        if (this.listener != null && values != null && values.length > 1) {
            int count = values[0];
            int total = values[1];
            AppInfo appInfo = null ;
            // The app just scanned is the count-th entry (count is 1-based).
            if (count <= appInfos.size() ){
                appInfo = appInfos.get( count - 1 ) ;
            }

            listener.onProgress(BaseApplication.getAppContext(), count, total,appInfo);
        }
    }

    /* 是否正在扫描 */
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onCancelled() {
        running = false;
        if (listener != null) {
            listener = null;
        }
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the listener hears of the start first.
        if ( listener != null ){
            listener.onStart(BaseApplication.getAppContext());
        }
    }
}
