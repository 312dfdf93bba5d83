/*
 * Receives the result of a NativeExpressAD2 load and drives the ad container through render,
 * exposure and close. On success it stores the first ad in the holder shared with
 * AdLoader.loadNativeAdV2, attaches event callbacks, then calls render(). The ad's view is added
 * to the container only when rendering succeeds. Exposure reports onAdShown, shows the container
 * and increments the counter under positionKey, which AdLoader.selectAdUnit compares with the
 * position's max. Close and render failure both clear and hide the container, and close also
 * destroys the ad.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.util.AdError;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class NativeLoadListener implements NativeExpressAD2.AdLoadListener {
    final AdListener adListener;
    final ViewGroup adContainer;
    /**
     * This holder is created by loadNativeAdV2 and written here on load success. The close and
     * render-success callbacks read it again, so they act on whatever ad it holds at that moment.
     */
    final Ref.ObjectRef<NativeExpressADData2> adDataRef;
    final Context context;
    final String positionKey;
    final AdUnit adUnit;

    NativeLoadListener(AdListener adListener, ViewGroup adContainer, Ref.ObjectRef<NativeExpressADData2> adDataRef,
            Context context, String positionKey, AdUnit adUnit) {
        this.adListener = adListener;
        this.adContainer = adContainer;
        this.adDataRef = adDataRef;
        this.context = context;
        this.positionKey = positionKey;
        this.adUnit = adUnit;
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> list) {
        // Old views are cleared before anything new is stored. A null or empty list leaves the
        // holder null, so nothing is rendered and the AdListener is not called.
        adContainer.removeAllViews();
        adDataRef.element = list != null ? CollectionsKt.firstOrNull(list) : null;
        NativeExpressADData2 adData = adDataRef.element;
        if (adData != null) {
            adData.setAdEventListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    adListener.onAdClosed();
                    adContainer.removeAllViews();
                    NativeExpressADData2 data = adDataRef.element;
                    if (data != null) {
                        data.destroy();
                    }
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onClick() {
                    adListener.onAdClicked();
                }

                @Override
                public void onExposed() {
                    adListener.onAdShown();
                    adContainer.setVisibility(View.VISIBLE);
                    AdParamUtils.incrementCounter(context, positionKey);
                }

                @Override
                public void onRenderFail() {
                    adListener.onAdFailed();
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onRenderSuccess() {
                    // The container is cleared again so that only this ad's view remains in it.
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.VISIBLE);
                    NativeExpressADData2 data = adDataRef.element;
                    if (data != null) {
                        View adView = data.getAdView();
                        if (adView != null) {
                            adContainer.addView(adView);
                        }
                    }
                }
            });
        }
        NativeExpressADData2 renderData = adDataRef.element;
        if (renderData != null) {
            renderData.render();
        }
        // The download-confirm listener is wired only when the unit's need_to_confirm is non-zero.
        if (adUnit.getNeed_to_confirm() != 0) {
            ApkDownloadComplianceInterface downloadCompliance = adDataRef.element;
            if (downloadCompliance != null) {
                downloadCompliance.setDownloadConfirmListener(DownloadConfirmHelper.getListener());
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load reports onAdFailed and hides the container without clearing it.
        adListener.onAdFailed();
        adContainer.setVisibility(View.GONE);
    }
}
