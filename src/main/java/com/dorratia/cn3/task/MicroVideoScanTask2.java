/*
 * Scans external storage for short-video files listed in a ScanCleanBean. For each micro-video
 * entry, every configured path under the external storage root is walked with
 * FileUtil.traverseFiles, filtered by the value built from the entry's suffix. Match and
 * found-file events are forwarded to the listener as they occur, and onComplete is sent once from
 * onPostExecute unless the task was cancelled.
 */
package com.dorratia.cn3.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.dorratia.cleaner.util.FileUtil;
import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;

import java.io.File;
import java.util.List;

public class MicroVideoScanTask2 extends AsyncTask<Object, Integer, Boolean> {

    /**
     * Set through setListener and cleared after completion or cancel.
     */
    private BaseScanTask.ScanListener listener;

    public void setListener(BaseScanTask.ScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (isCancelled()) {
            return;
        }
        super.onPostExecute(aBoolean);
        if (listener != null) {
            listener.onComplete();
            listener = null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.d("--->", "onProgressUpdate: " + values[0]);
    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        if (isCancelled()) {
            // Returns null, not false, on cancel or failure; onPostExecute does not inspect the
            // result.
            return null;
        }
        try {
            ScanCleanBean scanCleanBean = (ScanCleanBean) objects[0];
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            List<ScanCleanBean.MicroVideoBean> micro_videos = scanCleanBean.getMicro_video();
            for (ScanCleanBean.MicroVideoBean micro_video : micro_videos) {
                //路径
                List<ScanCleanBean.MicroVideoBean.PathBean> paths =
                        micro_video.getPaths();
                // Paths are read relative to the external storage root, so each entry's path is
                // appended to that root.
                for (ScanCleanBean.MicroVideoBean.PathBean path : paths) {
                    FileUtil.traverseFiles(new File(rootPath + path.getPath()), new BaseScanTask.ScanListener() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onMatch(FileBean cleanBean, String category) {
                            // The field is read at call time, so once onCancelled clears it,
                            // events stop being forwarded.
                            if (listener != null) {
                                listener.onMatch(cleanBean, category);
                            }
                        }

                        @Override
                        public void onFileFound(File file) {
                            if (listener != null) {
                                listener.onFileFound(file);
                            }
                        }
                    }, ScanCleanBean.getPrefixs(micro_video.getSuffix()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends the whole scan, but onPostExecute still sends onComplete if the
            // task was not cancelled.
            return null;
        }
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
