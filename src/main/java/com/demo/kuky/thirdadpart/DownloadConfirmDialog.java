/*
 * Shows a platform AlertDialog with a fixed title and the info URL as its message, and reports the
 * user's choice to the callback. OK calls onConfirm. The cancel button and cancelling the dialog,
 * for example with back, both call onCancel. A button tap dismisses rather than cancels, so each
 * dialog reports one answer.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks before an ad starts an app download: confirm goes on, cancel or back stops it.
 */
public final class DownloadConfirmDialog {
    private final Activity activity;
    private final String infoUrl;
    /**
     * May be null; every handler checks it, so without a callback the dialog only displays.
     */
    private final DownloadConfirmCallBack callBack;

    public DownloadConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        this.activity = activity;
        this.infoUrl = infoUrl;
        this.callBack = callBack;
    }

    public void show() {
        // The activity is the builder's context, so it must still be able to show windows when
        // show() runs.
        new AlertDialog.Builder(activity)
                .setTitle("\u4e0b\u8f7d\u786e\u8ba4")
                .setMessage(infoUrl)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) callBack.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) callBack.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reached by back or another cancel, never by a button tap, so onCancel is
                        // not reported twice.
                        if (callBack != null) callBack.onCancel();
                    }
                })
                .show();
    }
}
