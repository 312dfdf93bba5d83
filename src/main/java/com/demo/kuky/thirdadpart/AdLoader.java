/*
 * Shows splash, interstitial and native ads from the com.qq.e SDK for named positions, through one
 * lazily created shared instance. Each public show or load method first passes the position
 * through selectAdUnit. That method checks the stored configuration and the per-position count,
 * and on any refusal it notifies the AdListener and stops. A unit that passes goes to a loader.
 * The loader builds the SDK object, forwards its callbacks to the AdListener and toggles the
 * container's visibility. When the ad is exposed or shown, the loader increments the counter under
 * the position's preference key, the same count selectAdUnit later checks against the entity's
 * max. The splash and interstitial objects are kept in fields so their callbacks and the
 * interstitial's show thread can reach them.
 */
package com.demo.kuky.thirdadpart;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class AdLoader {
    /**
     * Written once under the Companion lock. It is volatile so that a thread reading it outside
     * the lock in getInstance sees a fully constructed object.
     */
    private static volatile AdLoader instance;
    public static final Companion Companion = new Companion();
    /**
     * Last splash ad built by loadSplashAd; each call replaces it. Its onADLoaded callback reads
     * it back to attach the download-confirm listener.
     */
    private SplashAD splashAd;
    /**
     * Last interstitial built by loadInterstitialAd. It is read by onADReceive and by
     * ShowWhenReadyTask.ShowRunnable, which calls show() on whatever instance is stored at the
     * moment it runs.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Formats the player's state, duration and position as "{state:..,duration:..,position:..}"
     * for log lines. A null player gives null, which string concatenation then prints as "null".
     */
    private final String describeVideoPlayer(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer == null) {
            return null;
        }
        return "{state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:" + videoPlayer.getCurrentPosition() + "}";
    }

    /**
     * Builds a log description "title:..,desc:..,patternType:.." from the view's bound data, or
     * returns null when the view has no bound data.
     */
    private final String describeNativeView(NativeExpressADView nativeExpressADView) {
        AdData boundData = nativeExpressADView.getBoundData();
        if (boundData == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("title:").append(boundData.getTitle()).append(",");
        stringBuilder.append("desc:").append(boundData.getDesc()).append(",");
        stringBuilder.append("patternType:").append(boundData.getAdPatternType());
        // Player details are appended only for pattern type 2; for any other type the text ends
        // after the patternType value.
        if (boundData.getAdPatternType() == 2) {
            stringBuilder.append(", video info: ").append(describeVideoPlayer(boundData.getProperty(AdData.VideoPlayer.class)));
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the splash ad and asks it to fetch and show in viewGroup. The container is shown on
     * present/exposure and hidden on dismiss or when no ad comes. str is the preference key passed
     * to incrementCounter on exposure.
     */
    private final void loadSplashAd(final Activity activity, final AdUnit adUnit, final ViewGroup viewGroup, final TextView textView, final String str, final AdListener adListener) {
        // The SDK object is stored in the field before fetchAndShowIn is called, so onADLoaded can
        // reach it through that field.
        this.splashAd = new SplashAD(activity, textView, adUnit.getAd_unit_id(), new SplashADListener() {
            @Override
            public void onADExposure() {
                // Exposure both reveals the container and counts one showing for this position
                // under str. selectAdUnit compares that count against the entity's max on later
                // calls.
                viewGroup.setVisibility(View.VISIBLE);
                AdParamUtils.incrementCounter(activity, str);
                Log.i("AdLoader", "Tencent, onADExposure");
            }

            @Override
            public void onADClicked() {
                adListener.onAdClicked();
                Log.i("AdLoader", "Tencent, onADClicked");
            }

            @Override
            public void onADDismissed() {
                viewGroup.setVisibility(View.GONE);
                adListener.onAdClosed();
                Log.i("AdLoader", "Tencent, onADDismissed");
            }

            @Override
            public void onADPresent() {
                // Presenting reveals the container and reports onAdShown. The exposure counter is
                // updated separately, in onADExposure.
                viewGroup.setVisibility(View.VISIBLE);
                adListener.onAdShown();
                Log.i("AdLoader", "Tencent, onADPresent");
            }

            @Override
            public void onADTick(long l) {
                Log.i("AdLoader", "Tencent, onADTick: " + l);
                // The remaining time l is divided by 1000 and rounded to the nearest whole number:
                // 2600 becomes 2.6 and displays 3, while 2400 displays 2.
                String text = String.format("\u70b9\u51fb\u8df3\u8fc7 %d", MathKt.roundToInt(l / 1000.0F));
                textView.setText(text);
            }

            @Override
            public void onADLoaded(long l) {
                Log.i("AdLoader", "Tencent, onADLoaded: " + l);
                // The download-confirm listener is attached only for units whose need_to_confirm
                // is non-zero, and only once the ad has loaded.
                if (adUnit.getNeed_to_confirm() != 0) {
                    SplashAD splashAD = access$getSplashAd$p(AdLoader.this);
                    if (splashAD != null) {
                        splashAD.setDownloadConfirmListener(DownloadConfirmHelper.getListener());
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Failure notifies the listener before hiding the container. The error may be
                // null, in which case both message and code are logged as null.
                adListener.onAdFailed();
                viewGroup.setVisibility(View.GONE);
                Log.i("AdLoader", "Tencent, onNoAD: msg::" + (adError != null ? adError.getErrorMsg() : null)
                        + ", code::" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null));
            }
        }, 0);
        if (this.splashAd != null) {
            SplashAD splashAD = this.splashAd;
            if (splashAD != null) {
                splashAD.fetchAndShowIn(viewGroup);
            }
        }
    }

    /**
     * Starts loading an interstitial, then hands showing to a background thread that polls
     * adLoaded. onNoAD sets adFailed, which ends that thread without showing.
     */
    private final void loadInterstitialAd(Activity activity, final AdUnit adUnit, String str, final AdListener adListener) {
        // Two mutable holders are shared with the SDK listener below and with ShowWhenReadyTask's
        // thread. onADReceive sets adLoaded, onNoAD sets adFailed, and the thread stops polling
        // once either is set.
        final Ref.BooleanRef adLoaded = new Ref.BooleanRef();
        adLoaded.element = false;
        final Ref.BooleanRef adFailed = new Ref.BooleanRef();
        // onADOpened, onADClicked and onADClosed map straight to the AdListener, while exposure
        // and leaving the app are ignored. The counter for this ad type is incremented by
        // ShowRunnable after show(), not in these callbacks.
        this.interstitialAd = new UnifiedInterstitialAD(activity, adUnit.getAd_unit_id(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onADClosed() {
                adListener.onAdClosed();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                adListener.onAdShown();
            }

            @Override
            public void onADReceive() {
                // Marks the ad ready before the confirm listener is attached. The polling thread
                // then posts show() to the UI thread on its next 200 ms check.
                adLoaded.element = true;
                if (adUnit.getNeed_to_confirm() != 0) {
                    UnifiedInterstitialAD unifiedInterstitialAD = access$getInterstitialAd$p(AdLoader.this);
                    if (unifiedInterstitialAD != null) {
                        unifiedInterstitialAD.setDownloadConfirmListener(DownloadConfirmHelper.getListener());
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Setting adFailed lets the polling thread exit without showing, and the listener
                // hears onAdFailed right away.
                adFailed.element = true;
                adListener.onAdFailed();
            }

            @Override
            public void onVideoCached() {
                Log.i("AdLoader", "onVideoCached");
            }
        });
        if (this.interstitialAd != null) {
            UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
            if (unifiedInterstitialAD != null) {
                // loadAD only requests the ad; it is shown later by the polling thread, not here.
                unifiedInterstitialAD.loadAD();
            }
        }
        // Not a daemon thread: it runs until the ad is received or has failed.
        ThreadsKt.thread(true, false, null, null, -1, new ShowWhenReadyTask(this, adLoaded, adFailed, activity, str));
    }

    /**
     * Loads a native express ad, puts the first returned view into viewGroup and renders it. Video
     * ads get a media listener that only logs player state. Closing destroys the view and hides
     * the container, and each exposure increments the counter under str.
     */
    private final void loadNativeExpressAd(final Context context, final AdUnit adUnit, final ViewGroup viewGroup, final String str, final AdListener adListener) {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(-1, -2), adUnit.getAd_unit_id(),
                new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty result returns without calling the AdListener, so neither
                // success nor failure is reported in that case.
                if (list == null || list.isEmpty()) {
                    return;
                }
                if (viewGroup.getVisibility() != View.VISIBLE) {
                    viewGroup.setVisibility(View.VISIBLE);
                }
                // Any previous ad view is removed so that the container holds only the newly
                // loaded one.
                if (viewGroup.getChildCount() > 0) {
                    viewGroup.removeAllViews();
                }
                // Only the first view is used; any further views in the list are never added.
                NativeExpressADView nativeExpressADView = list.get(0);
                Log.i("AdLoader", "onADLoaded, video info: " + access$describeNativeView(AdLoader.this, nativeExpressADView));
                AdData boundData = nativeExpressADView.getBoundData();
                // Media callbacks are registered only for pattern type 2, the same case in which
                // describeNativeView adds player details.
                if (boundData.getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoCached(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoCached");
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoComplete: "
                                    + access$describeVideoPlayer(AdLoader.this, view.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoError(NativeExpressADView view, AdError adError) {
                            Log.i("AdLoader", "onVideoError");
                        }

                        @Override
                        public void onVideoInit(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoInit: "
                                    + access$describeVideoPlayer(AdLoader.this, view.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoLoading");
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoPageClose");
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoPageOpen");
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoPause: "
                                    + access$describeVideoPlayer(AdLoader.this, view.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView view, long l) {
                            Log.i("AdLoader", "onVideoReady");
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView view) {
                            Log.i("AdLoader", "onVideoStart: "
                                    + access$describeVideoPlayer(AdLoader.this, view.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }
                    });
                }
                viewGroup.addView(nativeExpressADView);
                nativeExpressADView.render();
                // onAdShown is reported right after render() is called, and onRenderSuccess does
                // nothing. A later onRenderFail still reports onAdFailed, so the listener can
                // receive both.
                adListener.onAdShown();
                if (adUnit.getNeed_to_confirm() != 0) {
                    // The list is non-empty at this point, so this is the same view that was added
                    // above.
                    NativeExpressADView firstView = CollectionsKt.firstOrNull(list);
                    if (firstView != null) {
                        firstView.setDownloadConfirmListener(DownloadConfirmHelper.getListener());
                    }
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                adListener.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                adListener.onAdClosed();
                if (nativeExpressADView != null) {
                    // The closed view is destroyed before the container is cleared.
                    nativeExpressADView.destroy();
                }
                // The container is hidden only if it still had children; an already empty
                // container keeps its current visibility.
                if (viewGroup.getChildCount() > 0) {
                    viewGroup.removeAllViews();
                    viewGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Counts each exposure under the position's preference key, the value selectAdUnit
                // checks against the entity's max.
                AdParamUtils.incrementCounter(context, str);
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                adListener.onAdFailed();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                adListener.onAdFailed();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }
        });
        // The video options are set on the loader before loadAD, so they apply to this request.
        VideoOption build = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(build);
        nativeExpressAD.loadAD(1);
    }

    private final NativeExpressADData2 loadNativeAdV2(Context context, AdUnit adUnit, ViewGroup viewGroup, String str, AdListener adListener) {
        // NativeLoadListener.onLoadSuccess fills this holder with the first loaded ad. The method
        // returns whatever the holder contains when loadAd returns, which is null unless the
        // listener has already run by then.
        Ref.ObjectRef<NativeExpressADData2> adDataRef = new Ref.ObjectRef<>();
        adDataRef.element = null;
        NativeExpressAD2 nativeExpressAD2 = new NativeExpressAD2(context, adUnit.getAd_unit_id(),
                new NativeLoadListener(adListener, viewGroup, adDataRef, context, str, adUnit));
        nativeExpressAD2.setAdSize(-1, -2);
        nativeExpressAD2.loadAd(1);
        NativeExpressADData2 nativeExpressADData2 = adDataRef.element;
        if (nativeExpressADData2 != null) {
            nativeExpressADData2.destroy();
        }
        return adDataRef.element;
    }

    // Returns the Tencent unit configured for the position, or notifies the listener why none can be shown.
    private final AdUnit selectAdUnit(Context context, String str, AdListener adListener, String str2) {
        // Checks run in a fixed order, and each refusal calls exactly one listener method:
        // onAdbBlocked when isAdbEnabled is true, otherwise onAdFailed.
        if (AdParamUtils.INSTANCE.isAdbEnabled(context)) {
            adListener.onAdbBlocked();
            return null;
        }
        List<AdEntity> loadAdEntities = AdParamUtils.loadAdEntities(context);
        if (loadAdEntities.isEmpty()) {
            adListener.onAdFailed();
            return null;
        }
        AdEntity findEntityByPosition = AdParamUtils.findEntityByPosition(loadAdEntities, str);
        if (findEntityByPosition == null) {
            adListener.onAdFailed();
            return null;
        }
        AdUnit findUnitByPlatform = AdParamUtils.findUnitByPlatform(findEntityByPosition, str2);
        // A unit is rejected when it is missing, when its id is blank (empty or whitespace only),
        // or when its quantity is zero or negative.
        if (findUnitByPlatform == null || StringsKt.isBlank(findUnitByPlatform.getAd_unit_id()) || findUnitByPlatform.getQuantity() <= 0) {
            adListener.onAdFailed();
            return null;
        } else if (AdParamUtils.getPrefInt(context, AdParamUtils.getPreferenceKey(str)) > findEntityByPosition.getMax() || findEntityByPosition.getMax() <= 0) {
            adListener.onAdFailed();
            return null;
        } else if (findUnitByPlatform.getQuantity() != 0) {
            return findUnitByPlatform;
        } else {
            adListener.onAdFailed();
            return null;
        }
    }

    /**
     * Resolves the position's unit and, if one passes selectAdUnit, loads the splash into
     * viewGroup, with textView receiving the countdown text from onADTick. When nothing is loaded,
     * the listener has already been notified by selectAdUnit.
     */
    public final void showSplashAd(Activity activity, ViewGroup viewGroup, TextView textView, String str, AdListener adListener) {
        AdUnit selectAdUnit = selectAdUnit(activity, str, adListener, "tencent");
        if (selectAdUnit == null) {
            return;
        }
        loadSplashAd(activity, selectAdUnit, viewGroup, textView, AdParamUtils.getPreferenceKey(str), adListener);
    }

    /**
     * Uses the same selection as showSplashAd. The ad is shown later from a background poll, so
     * this returns before anything appears.
     */
    public final void showInterstitialAd(Activity activity, String str, AdListener adListener) {
        AdUnit selectAdUnit = selectAdUnit(activity, str, adListener, "tencent");
        if (selectAdUnit == null) {
            return;
        }
        loadInterstitialAd(activity, selectAdUnit, AdParamUtils.getPreferenceKey(str), adListener);
    }

    /**
     * Uses the same selection as showSplashAd. The native express ad is placed into viewGroup once
     * it loads.
     */
    public final void showNativeAd(Context context, ViewGroup viewGroup, String str, AdListener adListener) {
        AdUnit selectAdUnit = selectAdUnit(context, str, adListener, "tencent");
        if (selectAdUnit == null) {
            return;
        }
        loadNativeExpressAd(context, selectAdUnit, viewGroup, AdParamUtils.getPreferenceKey(str), adListener);
    }

    /**
     * The str2 position, loaded in the express2 format, takes precedence. When its unit passes,
     * the result of loadNativeAdV2 is returned and str is not loaded, even if its unit also
     * passed. Otherwise str falls back to loadNativeExpressAd and the method returns null. Both
     * positions are checked before either loads, so the listener may receive a refusal from one
     * check even when the other position goes on to load.
     */
    public final NativeExpressADData2 loadNativeAd(Context context, ViewGroup viewGroup, String str, String str2, AdListener adListener) {
        AdUnit findNative = selectAdUnit(context, str, adListener, "tencent");
        AdUnit findNative2 = selectAdUnit(context, str2, adListener, "tencent");
        if (findNative == null && findNative2 == null) {
            return null;
        }
        if (findNative2 != null) {
            return loadNativeAdV2(context, findNative2, viewGroup, AdParamUtils.getPreferenceKey(str2), adListener);
        }
        if (findNative == null) {
            return null;
        }
        loadNativeExpressAd(context, findNative, viewGroup, AdParamUtils.getPreferenceKey(str), adListener);
        return null;
    }

    /**
     * These static accessors let the anonymous listeners and ShowWhenReadyTask read this class's
     * private fields and methods.
     */
    public static final /* synthetic */ SplashAD access$getSplashAd$p(AdLoader adLoader) {
        return adLoader.splashAd;
    }

    public static final /* synthetic */ UnifiedInterstitialAD access$getInterstitialAd$p(AdLoader adLoader) {
        return adLoader.interstitialAd;
    }

    public static final /* synthetic */ String access$describeNativeView(AdLoader adLoader, NativeExpressADView nativeExpressADView) {
        return adLoader.describeNativeView(nativeExpressADView);
    }

    public static final /* synthetic */ String access$describeVideoPlayer(AdLoader adLoader, AdData.VideoPlayer videoPlayer) {
        return adLoader.describeVideoPlayer(videoPlayer);
    }

    /**
     * Accessors to the static instance field, used by Companion.getInstance.
     */
    public static final /* synthetic */ AdLoader access$getInstance$cp() {
        return instance;
    }

    public static final /* synthetic */ void access$setInstance$cp(AdLoader adLoader) {
        instance = adLoader;
    }

    static {
        new AdListener() {
        };
    }

    /**
     * The constructor is private, so instances come from getInstance.
     */
    private AdLoader() {
    }

    /** The companion's getInstance as a static, as Kotlin callers call it. */
    public static AdLoader getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the unlocked read returns an existing instance cheaply. The
         * second read inside the lock ensures that two threads racing on first use still create
         * just one AdLoader.
         */
        public final AdLoader getInstance() {
            AdLoader adLoader = access$getInstance$cp();
            if (adLoader == null) {
                synchronized (this) {
                    adLoader = access$getInstance$cp();
                    if (adLoader == null) {
                        adLoader = new AdLoader();
                        access$setInstance$cp(adLoader);
                    }
                }
            }
            return adLoader;
        }
    }
}
