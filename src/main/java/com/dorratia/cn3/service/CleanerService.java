/*
 * A service that clients both bind to and start, running app cache scans, cache clearing, file
 * searches and background file deletion. Clients bind to get the instance through CleanerBinder
 * and call scanCache, startCacheClean or scanFiles. The task objects those calls create are kept
 * so their progress can be queried later. A started intent either runs a cache scan with an empty
 * listener or deletes the files listed in an extra. onCreate looks up two PackageManager methods
 * by reflection for the tasks and creates the static pending-file set that isPendingFile checks.
 */
package com.dorratia.cn3.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.os.Binder;
import android.os.IBinder;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.AppInfo;
import com.dorratia.cn3.task.CacheCleanTask;
import com.dorratia.cn3.task.FileSearchTask;
import com.dorratia.cn3.task.InstalledAppScanTask;
import com.dorratia.cleaner.util.FileUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CleanerService extends Service {
    /**
     * Paths queued for deletion and not yet removed. The field is static so isPendingFile works
     * without a service instance, and each onCreate creates it anew.
     */
    private static volatile Vector<String> pendingFiles;
    /**
     * A static stop flag that deletion runs check before each file; onDestroy sets it so a running
     * loop exits before its next file.
     */
    private static volatile boolean stopped = false;
    private ExecutorService executor;
    private CleanerBinder binder;
    private InstalledAppScanTask currentClearTask;
    private CacheCleanTask currentCacheTask;
    private FileSearchTask currentScanTask;

    /**
     * Found by reflection in onCreate and left null if the lookup fails; the tasks receive the
     * value as it is.
     */
    private Method getPackageSizeInfoMethod;
    private Method freeStorageMethod;

    private void deleteFiles(final List<String> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        // Files join the shared set before the run starts, so isPendingFile reports them at once.
        pendingFiles.addAll(files);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The run works on a snapshot, so other runs can add or remove entries without
                // disturbing this loop. Because the snapshot holds the whole set, each call also
                // retries files left over from earlier runs.
                List<String> tempFiles = new ArrayList<String>(pendingFiles);
                for (String file : tempFiles) {
                    if (stopped) {
                        break;
                    }
                    try {
                        File fileEntry = new File(file);
                        boolean state = false;
                        if (fileEntry.exists()) {
                            if (fileEntry.delete()) {
                                // Only deleted paths leave the set. Missing files and failed
                                // deletions stay pending and are logged with state false.
                                pendingFiles.remove(file);
                                state = true;
                            }
                        }
                        Logger.debug(file + ":" + state + "<---");
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * The null check covers calls made before the first onCreate, when the static set does not
     * exist yet.
     */
    public static boolean isPendingFile(String path) {
        if (pendingFiles != null && !pendingFiles.isEmpty()) {
            return pendingFiles.contains(path);
        }
        return false;
    }

    public FileSearchTask getScanTask() {
        return currentScanTask;
    }

    public void scanCache(AppScanListener listener) {
        // Each call creates a new scan task and replaces the reference that isCacheScanning and
        // getCacheScanTask use. The listener goes both to the constructor and to setListener.
        currentClearTask = new InstalledAppScanTask(getPackageSizeInfoMethod, listener);
        currentClearTask.setListener(listener);
        try {
            currentClearTask.execute();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void startCacheClean(CleanCallback callback) {
        // The clean task is created once and then reused; later calls only replace its callback
        // before executing it again.
        if (currentCacheTask == null) {
            currentCacheTask = new CacheCleanTask(freeStorageMethod, callback);
        }
        currentCacheTask.setCallback(callback);
        currentCacheTask.execute();

    }

    /**
     * Each call starts a new search, so getScanTask and isScanning always refer to the latest one.
     */
    public void scanFiles(String[] fileTypes, FileUtil.FileScanListener listener) {
        currentScanTask = new FileSearchTask(listener, fileTypes);
        currentScanTask.setListener(listener);
        currentScanTask.execute();
    }

    public void setCleanCallback(CleanCallback callback) {
        if (currentCacheTask != null) {
            currentCacheTask.setCallback(callback);
        }
    }

    public InstalledAppScanTask getCacheScanTask() {
        return currentClearTask;
    }

    public boolean isScanning() {

        return currentScanTask != null && currentScanTask.isSearching();
    }

    public boolean isCacheScanning() {
        return currentClearTask != null && currentClearTask.isRunning();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        stopped = false;
        // State is reset for each service instance: the stop flag is cleared and a new pending set
        // replaces any earlier one.
        pendingFiles = new Vector<String>();
        executor = Executors.newCachedThreadPool();
        binder = new CleanerBinder();
        try {
            // getPackageSizeInfo and freeStorageAndNotify are not public PackageManager API, so
            // they are found on the runtime class by name and parameter types. If either is
            // missing, the exception is only printed.
            getPackageSizeInfoMethod = getPackageManager().getClass().getMethod(
                    "getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            freeStorageMethod = getPackageManager().getClass().getMethod(
                    "freeStorageAndNotify", long.class, IPackageDataObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag before shutdown lets a running deletion loop exit before its next file;
        // shutdown lets submitted runs finish but accepts no new ones.
        stopped = true;
        if (executor != null) {
            executor.shutdown();
        }
        if (pendingFiles != null && !pendingFiles.isEmpty()) {
            pendingFiles.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // getAction is called on intent directly; because of START_NOT_STICKY, the system does not
        // restart the service with a null intent.
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("com.jingya.supercleaner.CLEAN_AND_EXIT")) {
                // The clean-and-exit action only starts a cache scan whose listener ignores every
                // callback.
                scanCache(new AppScanListener() {
                    @Override
                    public void onStart(Context context) {

                    }

                    @Override
                    public void onProgress(Context context, int progress, int total, AppInfo info) {

                    }

                    @Override
                    public void onComplete(Context context, List<AppInfo> cleanedApps) {
                    }
                });
            } else if ("com.jingya.supercleaner.FILE_DELETE".equals(action)) {
                // The extra is cast to List<String> without a check. A missing extra gives null,
                // which deleteFiles ignores. This local name shadows the static field.
                List<String> pendingFiles = (List<String>) intent.getSerializableExtra("files");
                deleteFiles(pendingFiles);
            }
        }
        // Not sticky: if the process is killed, the service is not restarted to repeat a scan or a
        // deletion.
        return START_NOT_STICKY;
    }


    public class CleanerBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    public interface AppScanListener {
        void onStart(Context context);

        void onProgress(Context context, int progress, int total, AppInfo name);

        void onComplete(Context context, List<AppInfo> cleanedApps);
    }

    public interface CleanCallback {
        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long cacheSize);
    }
}
