/*
 * Defines the ScanListener callbacks that other scan tasks report through; its own doInBackground
 * throws AbstractMethodError, so executing this class directly fails.
 */
package com.dorratia.cn3.task;

import android.os.AsyncTask;

import com.dorratia.cn3.bean.FileBean;

import java.io.File;

public class BaseScanTask extends AsyncTask<Object, Integer, Boolean> {

    public interface ScanListener {
        /**
         * 匹配到文件
         */
        void onMatch(FileBean cleanBean, String category);

        /**
         * 找到文件
         */
        void onFileFound(File file);

        /**
         * 扫描完成
         */
        void onComplete();

    }

    @Override
    protected Boolean doInBackground(Object[] objects) {
        throw new AbstractMethodError() ;
    }

}
