/*
 * Searches external storage on a background thread by calling FileUtil.traverseFilesWithDepth with
 * the value 7 and the given suffixes. Each found file and each suffix match is forwarded to the
 * current listener, and the listener's onComplete is called once when the search ends.
 * AppConfig.adsEnabled is set to false before the search starts and is set back to true if the
 * task is cancelled.
 */
package com.dorratia.cn3.task;

import android.os.AsyncTask;
import android.os.Environment;

import com.dorratia.cn3.AppConfig;
import com.dorratia.cleaner.util.FileUtil;

import java.io.File;
import java.util.List;

public class FileSearchTask extends AsyncTask<Void, Integer, List<File>> {
    private FileUtil.FileScanListener listener;
    private String[] suffixes;
    private boolean searching;

    public FileSearchTask(FileUtil.FileScanListener listener, String[] suffixes) {
        this.listener = listener;
        this.suffixes = suffixes;
    }


    @Override
    protected List<File> doInBackground(Void... voids) {
        if (isCancelled()) {
            return null;
        }
        try {
            this.searching = true;
            // The listener field is read on every callback, so setListener can swap it during a
            // search; these callbacks run on the worker thread.
            FileUtil.traverseFilesWithDepth(Environment.getExternalStorageDirectory(), 7, new FileUtil.FileScanListener() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onFileFound(File file) {
                    if (listener != null) {
                        listener.onFileFound(file);
                    }
                }

                @Override
                public void onSuffixMatched(File file, String s) {
                    if (listener != null) {
                        listener.onSuffixMatched(file, s);
                    }
                }
            }, suffixes);
        } catch (Exception e) {
            // A traversal failure is printed, and the task still finishes normally and reports
            // onComplete.
            e.printStackTrace();
        }
        // No file list is returned; results reach the caller only through the listener.
        return null;
    }


    public void setListener(FileUtil.FileScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(List<File> files) {
        if (isCancelled()) {
            return;
        }
        this.searching = false;
        super.onPostExecute(files);
        if (null != listener) {
            listener.onComplete();
            listener = null;
        }
    }

    public boolean isSearching() {
        return searching;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Sets back the flag that onPreExecute turned off.
        AppConfig.adsEnabled = true;
        this.searching = false;
        if (null != listener) {
            listener = null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppConfig.adsEnabled = false;
    }
}
