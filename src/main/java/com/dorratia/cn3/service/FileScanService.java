/*
 * Scans external storage for files belonging to one chat entry of a cached scan configuration and
 * groups the matches for bound clients. onCreate loads the configuration and creates the binder
 * and the map. onStartCommand picks the chat entry and starts one background task. During the
 * scan, scanCallback fills groupedFiles, totalSize and the per-category totals as files are
 * reported. Clients read these public fields through LocalBinder and can register a listener with
 * setListener; every callback forwards to it, and onUnbind clears it. A scan starts only while
 * scanTask is null, so each instance runs one scan.
 */
package com.dorratia.cn3.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.task.BaseScanTask;
import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cleaner.util.ScanConfigCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileScanService extends Service {

    LocalBinder binder;
    BaseScanTask scanTask;
    /**
     * Maps each category key and each prefix group to its list of found files. One map holds both,
     * so a category key equal to a group name shares that group's list.
     */
    public Map<String, List<FileBean>> groupedFiles;
    public long totalSize = 0;
    private BaseScanTask.ScanListener listener;
    private BaseScanTask.ScanListener scanCallback;
    private ScanCleanBean config;
    /**
     * The chat entry chosen in onStartCommand; the callbacks and the background task all read
     * their paths, prefixes and groups from it.
     */
    public ScanCleanBean.ChatBean scanConfig = null;

    private void initScan() {
        binder = new LocalBinder();
        // A null config means onStartCommand never picks a chat entry and never starts a scan.
        config = ScanConfigCache.loadScanConfig(this);
        groupedFiles = new HashMap<>();

    }

    /**
     * The callback is built in the constructor so it exists before any scan starts; it reads
     * scanConfig and groupedFiles each time it is called, not when it is built.
     */
    public FileScanService() {
        // The scan started in onStartCommand reports to this listener.
        scanCallback = new BaseScanTask.ScanListener() {
            @Override
            public void onComplete() {
                if (FileScanService.this.listener != null) {
                    FileScanService.this.listener.onComplete();
                }
            }

            @Override
            public void onMatch(FileBean fileBean, String prefix) {
                // Every match adds to the running total, even when its prefix fits no group.
                FileScanService.this.totalSize += fileBean.getFileSize();
                for (String group : FileScanService.this.scanConfig.getPrefixGroup()) {
                    // A file joins every group that contains the prefix or equals it. For example,
                    // prefix "ab" joins both "ab" and "xab", so one file can appear in several
                    // groups.
                    if (!group.contains(prefix) && !TextUtils.equals(group, prefix)) {
                        continue;
                    }
                    // Every configured group was put into the map in onStartCommand before the
                    // task started, so this get finds a list.
                    FileScanService.this.groupedFiles.get(group).add(fileBean);
                }
                if (FileScanService.this.listener != null) {
                    FileScanService.this.listener.onMatch(fileBean, prefix);
                }
            }

            @Override
            public void onFileFound(File file) {
                // The loop runs over a copy of the category list but writes totals back to the
                // live list at the same index i, so the two must keep the same order and size
                // during a scan.
                List categories = new ArrayList<>(FileScanService.this.scanConfig.getCategory());
                for (int i = 0; i < categories.size(); i++) {
                    ScanCleanBean.ChatBean.CategoryBean category = (ScanCleanBean.ChatBean.CategoryBean) categories.get(i);
                    for (String path : category.getPaths()) {
                        // Matching is by substring of the absolute path, so a file that matches
                        // several paths or categories is added and counted once per match.
                        if (file.getAbsolutePath().contains(path)) {
                            List<FileBean> files = FileScanService.this.groupedFiles.get(category.getKey());
                            FileBean fileBean = new FileBean();
                            fileBean.setFileSize(file.length());
                            fileBean.setFilePath(file.getAbsolutePath());
                            // lastModified returns 0 when the time is unknown; the current time is
                            // used in that case, so the date is never zero.
                            fileBean.setUpdateDate(file.lastModified() <= 0L ? System.currentTimeMillis()
                                    : file.lastModified());
                            fileBean.setName(file.getName());
                            files.add(fileBean);
                            // Adds the file length to the category total; for example, a category
                            // at 1000 bytes plus a 250-byte file becomes 1250.
                            FileScanService.this.scanConfig.getCategory().get(i)
                                    .setTotalSize(FileScanService.this.scanConfig.getCategory()
                                    .get(i).getTotalSize() + file.length());
                        }
                    }
                }
                if (FileScanService.this.listener != null) {
                    FileScanService.this.listener.onFileFound(file);
                }
            }
        };
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropping the listener on unbind stops a running scan from calling a client that has
        // left. The results stay in the service fields for the next client.
        if (listener != null) {
            listener = null;
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("--->onDestroy:扫描服务已启动");
        initScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("--->onDestroy:扫描服务已关闭");
        if (scanTask != null) {
            // Cancels a scan still in progress when the service is destroyed.
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    /**
     * Scans the category paths of the chat named by the "id" extra (weixin/qq) under external storage;
     * found files are grouped by category key in groupedFiles and reported to the listener.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null id, which TextUtils.equals matches only against an entry
        // whose id is also null.
        String id = intent == null ? null : intent.getStringExtra("id");
        // The chat entry is chosen only while no scan exists. If several entries share the id the
        // last one wins; if none matches, scanConfig keeps any earlier value.
        if (config != null && scanTask == null) {
            for (ScanCleanBean.ChatBean chat : config.getChat()) {
                if (TextUtils.equals(chat.getId(), id)) {
                    scanConfig = chat;
                }
            }
        }
        if (scanConfig != null && scanTask == null) {
            for (ScanCleanBean.ChatBean.CategoryBean category : scanConfig.getCategory()) {
                // Lists are created before the task runs so the callbacks can add to them without
                // null checks.
                groupedFiles.put(category.getKey(), new ArrayList<FileBean>());
            }
            for (String group : scanConfig.getPrefixGroup()) {
                groupedFiles.put(group, new ArrayList<FileBean>());
            }
            scanTask = new BaseScanTask() {
                @Override
                protected Boolean doInBackground(Object[] objects) {
                    // Configured paths are joined to the storage root by plain string
                    // concatenation, so each path must carry its own leading separator.
                    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                    for (ScanCleanBean.ChatBean.CategoryBean category : scanConfig.getCategory()) {
                        for (String path : category.getPaths()) {
                            File dir = new File(root + path);
                            if (dir.isDirectory()) {
                                // Paths that are not existing directories are skipped.
                                // traverseFiles gets scanCallback and the prefixes of this chat
                                // entry.
                                FileUtil.traverseFiles(dir, scanCallback, ScanCleanBean.getPrefixs(scanConfig.getPrefix()));
                            }
                        }
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean done) {
                    // Runs once the whole traversal has returned, so a client's onComplete sees
                    // the final groupedFiles and totalSize.
                    scanCallback.onComplete();
                }
            };
            scanTask.execute();
        }
        // Sticky: after the process is killed, the system may restart the service with a null
        // intent, which is handled above.
        return START_STICKY;
    }

    public void setListener(BaseScanTask.ScanListener listener) {
        this.listener = listener;
    }

    public class LocalBinder extends Binder {
        public FileScanService getService() {
            return FileScanService.this;
        }
    }
}
