/*
 * Runs one reflective package-manager clear call on a background thread, asking it to free as many
 * bytes as the data partition holds. It then blocks on a latch until the call's observer reports
 * completion. The caller supplies both the reflected method and a callback. onPreExecute reports
 * the start, onPostExecute reports completion with a byte count, and cancelling drops the callback
 * so that no completion is reported.
 */
package com.dorratia.cn3.task;

import android.content.pm.IPackageDataObserver;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;

import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.service.CleanerService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class CacheCleanTask extends AsyncTask<Void, Void, Long> {
    private CleanerService.CleanCallback callback;
    /**
     * Supplied by the caller and invoked on the package manager with a long size and an
     * IPackageDataObserver, so its parameters must accept those.
     */
    private Method clearMethod;

    public CacheCleanTask(Method clearMethod, CleanerService.CleanCallback cleanCallback) {
        this.callback = cleanCallback;
        this.clearMethod = clearMethod;
    }

    @Override
    protected Long doInBackground(final Void... voids) {
        // A task cancelled before it starts returns 0 without calling the clear method.
        if (isCancelled()) {
            return 0L;
        }
        // The observer counts this down once, and await blocks the worker thread until that
        // happens.
        final CountDownLatch latch = new CountDownLatch(1);
        final StatFs fs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Casting one factor to long makes the product 64-bit: 2,000,000 blocks of 4096 bytes give
        // 8,192,000,000, which is beyond the int range.
        long sumSize = fs.getBlockCount() * (long) fs.getBlockSize();
        try {
            clearMethod.invoke(BaseApplication.getAppContext().getPackageManager(), sumSize, new IPackageDataObserver.Stub() {

                @Override
                public void onRemoveCompleted(String packageName,
                                              boolean succeeded) throws RemoteException {
                    // If the task is cancelled first, the latch is still released so await returns.
                    if (isCancelled()) {
                        latch.countDown();
                        return;
                    }
                    latch.countDown();
                }
            });
            latch.await();
        } catch (InvocationTargetException | InterruptedException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Every path returns 0, so the completion callback always receives 0.
        return 0L;
    }

    public void setCallback(CleanerService.CleanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(Long aLong) {
        if (isCancelled()) {
            return;
        }
        if (null != callback) {
            callback.onCleanCompleted(BaseApplication.getAppContext(), aLong);
            // Cleared after the single report, so the task no longer holds the callback.
            callback = null;
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Because the callback is dropped, a cancelled task reports its start but never its
        // completion.
        callback = null;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onCleanStarted(BaseApplication.getAppContext());
        }
    }
}
