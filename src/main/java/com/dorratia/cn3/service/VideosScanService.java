/*
 * Scans the configured micro-video folders through a MicroVideoScanTask2 and files each reported
 * file under the key of every configured entry whose path occurs in the file's path. Clients bind,
 * get the instance from ScanBinder, set a listener, then call startScan. startScan resets
 * scanResults, totalSize and each entry's totalSize, then hands scanCallback to the task.
 * scanCallback updates this shared state on every match or found file and then forwards the event
 * to the client listener. The scanning flag stays set until the task reports completion, so a
 * second startScan in that window does nothing.
 */
package com.dorratia.cn3.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.dorratia.cleaner.util.ScanConfigCache;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.task.BaseScanTask;
import com.dorratia.cn3.task.MicroVideoScanTask2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideosScanService extends Service {
    /**
     * Loaded in onCreate and may be null. Its micro-video entries supply the result keys and
     * folder paths, and their totalSize is reset by startScan and grown by both callbacks.
     */
    public ScanCleanBean scanConfig;
    /**
     * Holds one list per entry key and is replaced by a new map on every startScan. The callbacks
     * call get(key).add without a null check, so they rely on startScan having put every key
     * first.
     */
    public Map<String, List<FileBean>> scanResults;
    /**
     * Only onMatch adds to this. Files that arrive through onFileFound go into scanResults and the
     * entry totals but leave this sum unchanged.
     */
    public long totalSize = 0;
    ScanBinder binder;
    /**
     * Scratch copies of the config entry list. Each is created on first use and refilled on every
     * callback.
     */
    List<ScanCleanBean.MicroVideoBean> matchedVideos;
    List<ScanCleanBean.MicroVideoBean> matchedFiles;
    /**
     * Set in startScan and cleared only by onComplete.
     */
    private boolean scanning = false;
    private BaseScanTask.ScanListener scanListener;
    /**
     * The listener given to the scan task. Each callback first updates this service's results and
     * totals, then forwards the event to the client's scanListener if one is set.
     */
    private BaseScanTask.ScanListener scanCallback = new BaseScanTask.ScanListener() {
        @Override
        public void onComplete() {
            scanning = false;
            if (scanListener != null) {
                scanListener.onComplete();
            }
        }

        @Override
        public void onMatch(FileBean file, String packageName) {
            totalSize += file.getFileSize();
            if (matchedVideos == null) {
                matchedVideos = new ArrayList<>();
            }
            matchedVideos.clear();
            // The copy keeps the config order, so index here is also the position of the same
            // entry in scanConfig.getMicro_video(). The total is written back through that
            // position.
            matchedVideos.addAll(scanConfig.getMicro_video());
            for (int index = 0; index < matchedVideos.size(); index++) {
                ScanCleanBean.MicroVideoBean videoBean = matchedVideos.get(index);
                for (ScanCleanBean.MicroVideoBean.PathBean pathBean : videoBean.getPaths()) {
                    // This is a substring match. For example, "/sdcard/a/b/v.mp4" matches a
                    // configured path "/a/b". A file that matches several paths or entries is
                    // added once per match, and its size is counted each time.
                    if (file.getFilePath().contains(pathBean.getPath())) {
                        scanResults.get(videoBean.getKey()).add(file);
                        //更新配置的文件夹大小
                        scanConfig.getMicro_video().get(index).setTotalSize(scanConfig.getMicro_video().get(index).getTotalSize() + file.getFileSize());
                    }
                }
            }

            if (scanListener != null) {
                scanListener.onMatch(file, packageName);
            }
        }

        @Override
        public void onFileFound(File file) {
            if (matchedFiles == null) {
                matchedFiles = new ArrayList<>();
            }
            matchedFiles.clear();
            matchedFiles.addAll(scanConfig.getMicro_video());
            for (int index = 0; index < matchedFiles.size(); index++) {
                ScanCleanBean.MicroVideoBean videoBean = matchedFiles.get(index);
                for (ScanCleanBean.MicroVideoBean.PathBean pathBean : videoBean.getPaths()) {
                    // Builds a FileBean from the raw File, but only for entries whose configured
                    // path occurs in the absolute path.
                    if (file.getAbsolutePath().contains(pathBean.getPath()) || TextUtils.equals(file.getAbsolutePath(), pathBean.getPath())) {
                        String fileName = file.getName();
                        FileBean fileBean = new FileBean();
                        // The suffix comes from the matching path entry's default rather than from
                        // the file name. Both name and original name are the plain file name.
                        fileBean.setSuffix(pathBean.getDefaultSuffix());
                        fileBean.setName(fileName);
                        fileBean.setOriginName(fileName);
                        fileBean.setFilePath(file.getAbsolutePath());
                        fileBean.setFileSize(file.length());
                        // File.lastModified returns 0 when the time is unknown or the file is
                        // unreadable. In that case the current time is stored instead.
                        fileBean.setUpdateDate(file.lastModified() <= 0 ? System.currentTimeMillis() : file.lastModified());
                        scanResults.get(videoBean.getKey()).add(fileBean);
                        //更新配置的文件夹大小
                        scanConfig.getMicro_video().get(index).setTotalSize(scanConfig.getMicro_video().get(index).getTotalSize() + fileBean.getFileSize());
                    }
                }
            }
            if (scanListener != null) {
                scanListener.onFileFound(file);
            }
        }
    };

    private void initialize() {
        binder = new ScanBinder();
        // If this yields null, startScan returns at once and no listener callback ever fires.
        scanConfig = ScanConfigCache.loadScanConfig(getApplicationContext());
        scanResults = new HashMap<>();
    }

    public void startScan() {
        if (scanning) {
            return;
        }
        if (scanConfig == null) {
            return;
        }
        scanning = true;
        // A new map replaces the old one rather than clearing it, so a map a client fetched
        // earlier keeps its previous contents.
        scanResults = new HashMap<>();
        totalSize = 0;
        // Every configured entry gets an empty list and a zero total before the task runs. This is
        // what lets the callbacks look up any entry's key safely.
        for (ScanCleanBean.MicroVideoBean bean : scanConfig.getMicro_video()) {
            bean.setTotalSize(0);
            scanResults.put
                    (bean.getKey(), new ArrayList<FileBean>());
        }
        MicroVideoScanTask2 task = new MicroVideoScanTask2();
        // The listener is attached before execute, so the task has a callback from its first event
        // onward.
        task.setListener(scanCallback);
        task.execute(scanConfig);
    }

    /**
     * May be null. Every forward in scanCallback checks for that.
     */
    public void setScanListener(BaseScanTask.ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }


    /**
     * Returned from onBind. A bound client calls getService to reach this instance and then calls
     * startScan and setScanListener on it directly.
     */
    public class ScanBinder extends Binder {
        public VideosScanService getService() {
            return VideosScanService.this;
        }
    }

}
