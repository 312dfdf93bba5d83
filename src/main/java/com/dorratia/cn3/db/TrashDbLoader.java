/*
 * Copies a bundled raw database resource into the app's data directory on a background thread and
 * reports the outcome on the thread that built the loader. startImport creates a static progress
 * dialog, shows it if asked, and starts copyRawDatabase. copyRawDatabase posts code 100 when the
 * file already exists or the copy succeeds, and 101 when a caught exception occurs. handleMessage
 * then dismisses the dialog and calls the listener. copyRawDatabase also sets
 * AppConfig.analyticsEnabled to true or false on those same paths.
 */
package com.dorratia.cn3.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.base.util.Logger;
import com.dorratia.cn3.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TrashDbLoader implements Handler.Callback {
    public static ProgressDialog progressDialog;
    private Context context;
    private Handler handler;
    private LoadListener listener;

    public interface LoadListener {
        void onFinished(boolean success);
    }

    /**
     * Builds dataDir/trash-db.db from the package's own PackageInfo; only the parent directory is
     * created here if absent, not the file itself.
     */
    public static File getDbFile(Context context) {
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        File file = new File(new StringBuilder(String.valueOf(packageInfo.applicationInfo.dataDir)).append("/trash-db.db").toString());
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }
        return file;
    }

    public TrashDbLoader(Context context) {
        this.context = context;
        // Handler(Callback) binds to the calling thread's Looper, so the loader must be
        // constructed on a thread that has one, and handleMessage runs on that thread.
        this.handler = new Handler(this);
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void startImport(boolean showDialog) {
        // The dialog is created even when showDialog is false, because handleMessage dismisses it
        // on both result codes; calling copyRawDatabase without startImport leaves it unset.
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在导入数据库，请稍后！");
        if (showDialog) {
            progressDialog.show();
        }
        // Keeps the file I/O off the caller's thread; the result comes back only through the
        // handler message.
        new Thread(new Runnable() {
            public void run() {
                TrashDbLoader.this.copyRawDatabase();
            }
        }).start();
    }

    public boolean copyRawDatabase() {
        InputStream inputStream;
        File dbFile = getDbFile(this.context);
        Message message = new Message();
        try {
            // An existing file counts as success and is not overwritten, so the resource is not
            // copied again while a file is present.
            if (dbFile.exists()) {
                message.what = 100;
            } else {
                if (!dbFile.exists()) {
                    dbFile.createNewFile();
                }
                inputStream = this.context.getApplicationContext().getResources().openRawResource(R.raw.trash);
                FileOutputStream fileOutputStream = new FileOutputStream(dbFile);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                fileOutputStream.write(buffer);
                inputStream.close();
                fileOutputStream.close();
                message.what = 100;
            }
            // Reached on both success paths; each catch block sets the flag to false instead.
            AppConfig.analyticsEnabled = true;
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.d("faile = " + e.toString());
            // The partly written file is removed, so the next run copies again instead of treating
            // it as present.
            dbFile.delete();
            message.what = 101;
            AppConfig.analyticsEnabled = false;
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("faile " + e.toString());
            dbFile.delete();
            message.what = 101;
            AppConfig.analyticsEnabled = false;
            return true;
        } finally {
            // Sent in finally, so the handler gets a message even when a catch block returns; an
            // exception the catches do not handle leaves what at 0, which handleMessage ignores.
            this.handler.sendMessage(message);
        }
    }

    /**
     * Returns false for every code, so the Handler's own handleMessage also runs; only 100 and 101
     * dismiss the dialog and pass true or false to the listener if one is set.
     */
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                progressDialog.dismiss();
                if (this.listener != null) {
                    this.listener.onFinished(true);
                }
                return false;
            case 101:
                progressDialog.dismiss();
                if (this.listener != null) {
                    this.listener.onFinished(false);
                }
                return false;
            default:
                return false;
        }
    }
}
