package com.dorratia.cn3.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroVideoScanTask extends AsyncTask<Object, Integer, Boolean> {
    /**
     * Static and separate from FileScanTask's flag: onCancelled sets it for every instance of this
     * class, and doInBackground resets it.
     */
    public static boolean stopped = false;
    private MicroVideoScanTask.MicroVideoScanListener listener;
    private long totalBytes;
    /**
     * Kept so that onPostExecute can return the same group list whose beans received the size
     * totals.
     */
    private List<ScanCleanBean.MicroVideoBean> videos;
    /**
     * findSubDirs sets this to the first matching folder, and it is reset to null before each
     * wildcard path.
     */
    private String foundDir = null;
    private Map<String, List<FileBean>> results;

    public MicroVideoScanTask(MicroVideoScanTask.MicroVideoScanListener listener) {
        this.listener = listener;
        results = new HashMap<>();
    }

    private void scanFiles(File dir, ScanCleanBean.MicroVideoBean bean, List<FileBean> infos) {
        // A path naming a plain file is scanned as a single file; a missing or unreadable folder
        // gives null and is skipped.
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
                FileBean info = new FileBean();
                info.setFileSize(f.length());
                info.setFilePath(f.getAbsolutePath());
                info.setName(f.getName());
                // lastModified is 0 when the time is not available, and then the current time is
                // used.
                if (f.lastModified() > 0) {
                    info.setUpdateDate(f.lastModified());
                } else {
                    info.setUpdateDate(System.currentTimeMillis());
                }
                infos.add(info);
                bean.setTotalSize(bean.getTotalSize() + f.length());
                totalBytes += f.length();
                if (null != listener) {
                    listener.onFileFound(f);
                }
            }
        }
    }

    /**
     * With dir = root + "/a/" and subPath "/b", this stops at the first child x for which
     * root/a/x/b is an existing folder, so at most one folder is scanned per wildcard path, and
     * the listFiles order decides which one.
     */
    private void findSubDirs(File dir, String subPath) {
        // A missing or unreadable dir makes listFiles return null; the resulting exception is
        // absorbed by the per-path catch in doInBackground.
        File[] files = dir.listFiles();
        for (File f : files) {
            if (stopped) {
                break;
            }
            if (f.isDirectory()) {
                String path = f.getAbsolutePath() + subPath;
                File file = new File(path);
                if (file.exists() && file.isDirectory()) {
                    //找到后立即停止查找
                    foundDir = path;
                    break;
                } else {
                    if (!TextUtils.isEmpty(foundDir)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sum of the sizes of all files found so far, across all groups.
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (isCancelled()) {
            return;
        }
        // Resets the shared flag so that later scans by this class start without a pending stop.
        if (stopped) {
            stopped = false;
        }
        super.onPostExecute(aBoolean);
        if (null != listener) {
            listener.onScanFinished(videos, results);
            listener = null;
        }
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        // Only logs; this task never calls publishProgress.
        Log.d("--->", "onProgressUpdate: " + values[0]);
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        if (isCancelled()) {
            return false;
        }
        try {
            // Clears any stop left by an earlier instance or by another instance.
            stopped = false;
            String rootPath = (String) params[0];
            videos = ((ScanCleanBean) params[1]).getMicro_video();
            // Loops over a copy, but scanFiles receives videos.get(i), the bean in the original
            // list, so the totals land on the beans later passed to onScanFinished.
            List<ScanCleanBean.MicroVideoBean> usedList = new ArrayList<>(videos);
            for (int i = 0; i < usedList.size(); i++) {
                if (stopped) {
                    break;
                }
                ScanCleanBean.MicroVideoBean deepGroupBean = usedList.get(i);

                List<FileBean> infos;
                // Groups sharing a key append to the same list.
                if (results.get(deepGroupBean.getKey()) == null) {
                    infos = new ArrayList<>();
                } else {
                    infos = results.get(deepGroupBean.getKey());
                }
                for (ScanCleanBean.MicroVideoBean.PathBean p : deepGroupBean.getPaths()) {
                    if (stopped) {
                        break;
                    }
                    String path = p.getPath();
                    try {
                        if (path.contains("/*/")) {
                            String regexPath = path.split("\\*")[0];
                            String lastPath = path.split("\\*")[1];
                            foundDir = null;
                            File matchedFile = new File(rootPath + regexPath);
                            findSubDirs(matchedFile, lastPath);
                            if (!TextUtils.isEmpty(foundDir)) {
                                File file = new File(foundDir);
                                // length() is 0 for a missing path, so missing folders and empty
                                // files are not scanned.
                                if (file.length() > 0 && (file.isDirectory() || file.isFile())) {
                                    scanFiles(file, videos.get(i), infos);
                                }
                            }
                        } else {
                            File file = new File(rootPath + path);
                            if (file.length() > 0 && (file.isDirectory() || file.isFile())) {
                                scanFiles(file, videos.get(i), infos);
                            }
                        }
                    } catch (Exception e) {

                    } finally {
                        // Saved in finally, so files found before an exception are kept.
                        results.put(deepGroupBean.getKey(), infos);
                    }
                }
            }
        } catch (Exception e) {
            // A failure returns false; onPostExecute still delivers what was collected because it
            // ignores the flag.
            return false;
        }
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Stops the loops of every running instance of this class, and dropping the listener means
        // no finish is reported.
        if (!stopped) {
            stopped = true;
        }
        if (null != listener) {
            listener = null;
        }
    }

    /**
     * onFileFound runs on the worker thread for each file; onScanFinished runs once on the main
     * thread.
     */
    public interface MicroVideoScanListener {
        void onFileFound(File file);

        void onScanFinished(List<ScanCleanBean.MicroVideoBean> videos, Map<String, List<FileBean>> infos);
    }
}
