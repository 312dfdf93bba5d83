/*
 * Robolectric test of the ad helpers: resolving a position's unit from the default ad entities,
 * the native ad's failure callback, and a per-position show counter kept in preferences.
 */
package com.demo.kuky.thirdadpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    @Test
    public void answersAPositionFromTheDefaultsAndCountsShows() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("home_native_unit", AdParamUtils.findUnitByPlatform(
                AdParamUtils.findEntityByPosition(AdParamUtils.loadAdEntities(app), "home_native"), "tencent").getAd_unit_id());
        // A one-element array lets the anonymous listener record the callback, since it can only
        // capture effectively final locals.
        final boolean[] failed = {false};
        AdLoader.Companion.getInstance().showNativeAd(app, new FrameLayout(app), "home_native", new AdListener() {
            @Override
            public void onAdFailed() {
                failed[0] = true;   // the GDT stand-in has no ad
            }
        });
        // The failure must have been reported by the time showNativeAd returns.
        assertTrue(failed[0]);
        String key = AdParamUtils.getPreferenceKey("home_native");
        AdParamUtils.incrementCounter(app, key);
        // A fresh counter incremented once reads 1.
        assertEquals(1, AdParamUtils.getPrefInt(app, key));
    }
}
