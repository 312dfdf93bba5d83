package com.dorratia.cn3.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.dorratia.base.util.Logger;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.task.BaseScanTask;
import com.dorratia.cleaner.util.ScanConfigCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileScanService extends Service {

    LocalBinder binder;
    BaseScanTask scanTask;
    public Map<String, List<FileBean>> groupedFiles;
    public long totalSize = 0;
    private BaseScanTask.ScanListener listener;
    public ScanCleanBean.ChatBean scanConfig = null;

    private void initScan() {
        binder = new LocalBinder();
        ScanConfigCache.loadScanConfig(this);
        groupedFiles = new HashMap<>();

    }

    public FileScanService() {
        // 此监听器创建后未被引用
        new BaseScanTask.ScanListener() {
            @Override
            public void onComplete() {
                if (FileScanService.this.listener != null) {
                    FileScanService.this.listener.onComplete();
                }
            }

            @Override
            public void onFileFound(FileBean fileBean, String prefix) {
                FileScanService.this.totalSize += fileBean.getFileSize();
                for (String group : FileScanService.this.scanConfig.getPrefixGroup()) {
                    if (!group.contains(prefix) && !TextUtils.equals(group, prefix)) {
                        continue;
                    }
                    FileScanService.this.groupedFiles.get(group).add(fileBean);
                }
                if (FileScanService.this.listener != null) {
                    FileScanService.this.listener.onFileFound(fileBean, prefix);
                }
            }

            @Override
            public void onFileScanned(File file) {
                List categories = new ArrayList<>(FileScanService.this.scanConfig.getCategory());
                for (int i = 0; i < categories.size(); i++) {
                    ScanCleanBean.ChatBean.CategoryBean category = (ScanCleanBean.ChatBean.CategoryBean) categories.get(i);
                    for (String path : category.getPaths()) {
                        if (file.getAbsolutePath().contains(path)) {
                            List<FileBean> files = FileScanService.this.groupedFiles.get(category.getKey());
                            FileBean fileBean = new FileBean();
                            fileBean.setFileSize(file.length());
                            fileBean.setFilePath(file.getAbsolutePath());
                            fileBean.setUpdateDate(file.lastModified() <= 0L ? System.currentTimeMillis()
                                    : file.lastModified());
                            fileBean.setName(file.getName());
                            files.add(fileBean);
                            ((ScanCleanBean.ChatBean.CategoryBean) FileScanService.this.scanConfig.getCategory().get(i))
                                    .setTotalSize(((ScanCleanBean.ChatBean.CategoryBean) FileScanService.this.scanConfig.getCategory()
                                    .get(i)).getTotalSize() + file.length());
                        }
                    }
                }
                if (FileScanService.this.listener != null) {
                    FileScanService.this.listener.onFileScanned(file);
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
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
    }
}
