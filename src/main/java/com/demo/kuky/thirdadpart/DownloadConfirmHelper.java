/*
 * Supplies one shared DownloadConfirmListener, which the ad loaders attach when a unit's
 * need_to_confirm is non-zero. Each confirmation request opens a DownloadConfirmDialog for the
 * requesting activity, passing the SDK's string and callback; the int argument is not used.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public final class DownloadConfirmHelper {
    private static final DownloadConfirmListener listener = DefaultDownloadConfirmListener.INSTANCE;

    public static final DownloadConfirmListener getListener() {
        return listener;
    }

    static final class DefaultDownloadConfirmListener implements DownloadConfirmListener {
        public static final DefaultDownloadConfirmListener INSTANCE = new DefaultDownloadConfirmListener();

        @Override
        public final void onDownloadConfirm(Activity activity, int i, String str, DownloadConfirmCallBack downloadConfirmCallBack) {
            new DownloadConfirmDialog(activity, str, downloadConfirmCallBack).show();
        }
    }
}
