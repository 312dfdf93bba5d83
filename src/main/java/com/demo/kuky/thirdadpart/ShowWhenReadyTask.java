/*
 * Runs on the background thread started by AdLoader.loadInterstitialAd. It waits on the two flags
 * the SDK callbacks set, then shows the interstitial stored in AdLoader on the activity's UI
 * thread. After show(), ShowRunnable counts the showing under preferenceKey.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

final class ShowWhenReadyTask implements Function0<Unit> {
    final AdLoader adLoader;
    final Ref.BooleanRef adLoaded;
    final Ref.BooleanRef adFailed;
    final Activity activity;
    final String preferenceKey;

    ShowWhenReadyTask(AdLoader adLoader, Ref.BooleanRef adLoaded, Ref.BooleanRef adFailed, Activity activity, String preferenceKey) {
        this.adLoader = adLoader;
        this.adLoaded = adLoaded;
        this.adFailed = adFailed;
        this.activity = activity;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public Unit invoke() {
        waitAndShow();
        return Unit.INSTANCE;
    }

    // Polls every 200 ms until the interstitial has been received, then shows it on the UI thread;
    // a failed request ends the polling without showing.
    public final void waitAndShow() {
        try {
            do {
                // The task sleeps before the first check, so even an ad that is already loaded
                // waits at least 200 ms.
                Thread.sleep(200L);
            } while (!adLoaded.element && !adFailed.element);
            if (adLoaded.element) {
                activity.runOnUiThread(new ShowRunnable(this));
            }
        } catch (InterruptedException e) {
            // rethrowUnchecked rethrows the InterruptedException unchecked through generic
            // erasure. Its RuntimeException return type only lets this line be written as a throw.
            throw ShowWhenReadyTask.<RuntimeException>rethrowUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class ShowRunnable implements Runnable {
        final ShowWhenReadyTask task;

        ShowRunnable(ShowWhenReadyTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            UnifiedInterstitialAD ad = AdLoader.access$getInterstitialAd$p(task.adLoader);
            if (ad != null) {
                ad.show();
            }
            // The counter is incremented even when no interstitial is stored and show() is
            // skipped.
            AdParamUtils.incrementCounter(task.activity, task.preferenceKey);
        }
    }
}
