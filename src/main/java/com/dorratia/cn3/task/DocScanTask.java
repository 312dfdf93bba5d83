/*
 * Walks document folders under external storage for the DocPhotoBean list passed as the first
 * execute argument. Each suffix match and each file found is forwarded to the listener inherited
 * from ScanTask. Every configured path is resolved against the external storage root and traversed
 * with the prefixes built from that path's suffix. ScanTask.onPostExecute reports completion once,
 * and the per-folder traversals do not.
 */
package com.dorratia.cn3.task;

import android.os.Environment;

import com.dorratia.cn3.bean.FileBean;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.dorratia.cleaner.util.FileUtil;

import java.io.File;
import java.util.List;

public class DocScanTask extends ScanTask {

    @Override
    protected Boolean doInBackground(Object... objects) {
        // When the task was cancelled before starting, it returns before marking itself running.
        if (isCancelled()) {
            return null;
        }
        this.running = true;
        // The first execute argument must be a list of DocPhotoBean entries.
        List<ScanCleanBean.DocPhotoBean> list = (List<ScanCleanBean.DocPhotoBean>) objects[0];
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (ScanCleanBean.DocPhotoBean bean : list) {
            // isRunning is checked before each bean and each path, so a cleared running flag ends
            // the walk early.
            if (!isRunning()) {
                break;
            }
            for (ScanCleanBean.DocPhotoBean.PathsBean path : bean.getPaths()) {
                if (!isRunning()) {
                    break;
                }
                File file = new File(rootPath + path.getPath());
                // Missing paths, plain files and folders that cannot be listed are skipped.
                if (!file.isDirectory() || file.list() == null) {
                    continue;
                }
                boolean alreadyCancel = false;
                try {
                    FileUtil.traverseFiles(file, new BaseScanTask.ScanListener() {
                        @Override
                        public void onMatch(FileBean file, String suffix) {
                            if (null != listener) {
                                listener.onMatch(file, suffix);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onFileFound(File file) {
                            if (null != listener) {
                                listener.onFileFound(file);
                            }
                        }
                    }, ScanCleanBean.getPrefixs(path.getSuffix()));
                } catch (Exception e) {
                    e.printStackTrace();
                    alreadyCancel = true;
                } finally {
                    // An exception in any traversal ends the whole scan with a null result and
                    // skips the remaining paths; ScanTask.onPostExecute ignores that value and
                    // still reports completion.
                    if (alreadyCancel) {
                        return null;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


}
