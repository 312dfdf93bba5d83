package com.dorratia.cn3.task;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.dorratia.base.log.Logger;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cn3.service.CleanerService;
import com.dorratia.cleaner.util.ApkIconUtil;
import com.dorratia.cleaner.util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileScanTask extends AsyncTask<Object, Integer, Boolean> {
    /**
     * Static, so it is shared by all FileScanTask instances: cancelling one task sets it for all
     * of them, and each doInBackground resets it to false when it starts.
     */
    public static boolean stopped = false;
    private FileScanTask.ChatScanListener listener;
    private long totalBytes;
    private ScanCleanBean.ChatBean chatBean;
    /**
     * Set while doInBackground runs; isScanning also requires stopped to be false.
     */
    private boolean scanning;
    /**
     * Scratch list that findSubDirs refills for each wildcard path; it is cleared before each use.
     */
    private List<String> matchedDirs = null;
    /**
     * Files per group key; groups that share a key append to the same list.
     */
    private Map<String, List<FileBean>> results;

    public FileScanTask(FileScanTask.ChatScanListener listener) {
        this.listener = listener;
        results = new HashMap<>();
        matchedDirs = new ArrayList<>();
    }

    private void scanFiles(File dir, ScanCleanBean.ChatBean.DeepGroupBean bean, List<FileBean> infos) {
        // A configured path may name a plain file; listFiles returns null for it and for an
        // unreadable folder, which is skipped.
        File[] files = dir.isFile() ? new File[]{dir} : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (stopped) {
                break;
            }
            if (f.isDirectory()) {
                scanFiles(f, bean, infos);
            } else {
                // Files already queued for deletion are left out, so they are not reported again.
                if (CleanerService.isPendingFile(f.getAbsolutePath())) {
                    Logger.log(f.getAbsolutePath() + "===>在删除列表");
                    continue;
                }
                FileBean info = new FileBean();
                info.setFileSize(f.length());
                info.setFilePath(f.getAbsolutePath());
                info.setName(f.getName());
                // lastModified returns 0 when the time is not available, and in that case the
                // current time is used.
                if (f.lastModified() > 0) {
                    info.setUpdateDate(f.lastModified());
                } else {
                    info.setUpdateDate(System.currentTimeMillis());
                }
                infos.add(info);
                // The size is added to the group bean's own total as well as to this task's byte
                // count.
                bean.setTotalSize(bean.getTotalSize() + f.length());
                totalBytes += f.length();
                //如果是安装包，将其图标缓存起来
                {
                    if (f.getName().endsWith(".apk") && null != BaseApplication.getApplicationInstance()) {
                        // The icon file inside the app cache folder is named by the MD5 of the APK
                        // path, so an APK whose icon is already cached is not loaded again.
                        String filePath = BaseApplication.getApplicationInstance().getCacheDir().getPath() +
                                File.separator + Md5Util.md5(f.getPath());
                        File file = new File(filePath);
                        if (!file.exists()) {
                            Drawable drawable = ApkIconUtil.loadApkIcon(BaseApplication.getApplicationInstance(), f.getPath());
                            ApkIconUtil.saveIconToCache(BaseApplication.getApplicationInstance(), drawable, Md5Util.md5(f.getPath()));
                        }
                    }
                }
                if (null != listener) {
                    // Called from doInBackground, so this runs on the worker thread and not on the
                    // main thread.
                    listener.onFileFound(f);
                }
            }
        }
    }

    /**
     * With dir = root + "/a/" and subPath "/b", this records root/a/x/b for every child folder x
     * for which that path is an existing folder.
     */
    private void findSubDirs(File dir, String subPath) {
        // A missing or unreadable dir makes listFiles return null, so the loop throws; the
        // per-path catch in doInBackground absorbs the exception.
        File[] files = dir.listFiles();
        for (File f : files) {
            if (stopped) {
                break;
            }
            if (f.isDirectory()) {
                String path = f.getAbsolutePath() + subPath;
                File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    //记录匹配到的子目录
                    matchedDirs.add(path);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // No result is delivered for a cancelled task.
        if (isCancelled()) {
            return;
        }
        scanning = false;
        // Resets the shared flag so that the next scan by any instance starts without a pending
        // stop.
        if (stopped) {
            stopped = false;
        }
        super.onPostExecute(aBoolean);
        if (null != listener) {
            listener.onScanFinished(chatBean, results);
            // The listener is dropped after one delivery.
            listener = null;
        }
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        // Only logs; nothing in this task publishes progress.
        Log.d("--->", "onProgressUpdate: " + values[0]);
    }

    public boolean isScanning() {
        return scanning && !stopped;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        if (isCancelled()) {
            return false;
        }
        try {
            scanning = true;
            // Resetting the shared flag here clears a stop left by an earlier task or by another
            // task.
            stopped = false;
            String rootPath = (String) params[0];
            chatBean = (ScanCleanBean.ChatBean) params[1];
            // Iterates a copy of the group list, while sizes are still written to the beans of the
            // original list fetched by the same index.
            List<ScanCleanBean.ChatBean.DeepGroupBean> deeps = new ArrayList<>(chatBean.getDeepGroup());
            for (int index = 0; index < deeps.size(); index++) {
                if (stopped) {
                    break;
                }
                ScanCleanBean.ChatBean.DeepGroupBean deepGroupBean = deeps.get(index);

                List<FileBean> infos;
                // Reuses the list already stored for this key, so groups with the same key share
                // one list.
                if (results.get(deepGroupBean.getKey()) == null) {
                    infos = new ArrayList<>();
                } else {
                    infos = results.get(deepGroupBean.getKey());
                }
                long current = System.currentTimeMillis();
                Logger.log("--->:开始扫描：" + deepGroupBean.getKey() + ":" + current);
                for (String path : deepGroupBean.getPaths()) {
                    if (stopped) {
                        break;
                    }
                    try {
                        if (path.contains("/*/")) {
                            String regexPath = path.split("\\*")[0];
                            String lastPath = path.split("\\*")[1];
                            matchedDirs.clear();
                            File matchedFile = new File(rootPath + regexPath);
                            findSubDirs(matchedFile, lastPath);
                            if (!matchedDirs.isEmpty()) {
                                for (String subPath : matchedDirs) {
                                    File file = new File(subPath);
                                    if (file.length() > 0 && (file.isDirectory() || file.isFile())) {
                                        scanFiles(file, chatBean.getDeepGroup().get(index), infos);
                                    }
                                }
                            }
                        } else {
                            File file = new File(rootPath + path);
                            // length() is 0 for a missing path, so missing paths and empty files
                            // are skipped.
                            if (file.length() > 0 && (file.isDirectory() || file.isFile())) {
                                scanFiles(file, chatBean.getDeepGroup().get(index), infos);
                            }
                        }
                    } catch (Exception e) {

                    } finally {
                        // Stored in finally, so files found before an exception in this path still
                        // appear in the results.
                        results.put(deepGroupBean.getKey(), infos);
                    }
                    // Logs the time since this group began, once per path.
                    Logger.log("--->:扫描结束：" + deepGroupBean.getKey() + ":" + (System.currentTimeMillis() - current));
                }
            }
        } catch (Exception e) {
            // An unexpected failure returns false, but onPostExecute still delivers the partial
            // results because it ignores the flag.
            scanning = false;
            return false;
        }
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.scanning = false;
        if (!stopped) {
            stopped = true;
        }
        if (null != listener) {
            listener = null;
        }
    }

    /**
     * onFileFound runs on the worker thread for each file; onScanFinished runs once on the main
     * thread with the results map.
     */
    public interface ChatScanListener {
        void onFileFound(File file);

        void onScanFinished(ScanCleanBean.ChatBean categaryEntity, Map<String, List<FileBean>> infos);
    }
}
