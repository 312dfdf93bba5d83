/*
 * Base for background scans that keeps a running flag and a ScanListener. Subclasses set running
 * in doInBackground. onPostExecute clears the flag, calls the listener's onComplete once and then
 * drops the listener, while cancelling clears both the flag and the listener so no completion is
 * reported.
 */
package com.dorratia.cn3.task;

import android.os.AsyncTask;

public abstract class ScanTask extends AsyncTask<Object, Integer, Boolean> {
    protected boolean running;

    public void setListener(BaseScanTask.ScanListener listener) {
        this.listener = listener;
    }

    protected BaseScanTask.ScanListener listener;

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (isCancelled()) {
            return;
        }
        this.running = false;
        super.onPostExecute(aBoolean);
        if (null != listener) {
            listener.onComplete();
            listener = null;
        }
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.running = false;
        if (null != listener) {
            listener = null;
        }
    }
}
