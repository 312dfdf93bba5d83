/*
 * Robolectric test of ScanConfigCache.loadScanConfig: the first call parses the scan
 * configuration, and a later call returns the same object with its total sizes reset.
 */
package com.dorratia.cleaner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorratia.cn3.bean.ScanCleanBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanConfigCacheTest {
    @Test
    public void loadsScanConfigOnceAndResetsTheSizesOnLaterLoads() {
        ScanCleanBean config = ScanConfigCache.loadScanConfig(RuntimeEnvironment.getApplication());
        // Checks values from the first chat entry of the bundled configuration.
        assertEquals("weixin", config.getChat().get(0).getId());
        assertEquals("/tencent/MicroMsg/xlog", config.getChat().get(0).getCategory().get(0).getPaths().get(0));

        // Setting 42 lets the second load show the reset: the same object comes back with the size
        // at 0.
        config.getChat().get(0).getCategory().get(0).setTotalSize(42L);
        ScanCleanBean again = ScanConfigCache.loadScanConfig(RuntimeEnvironment.getApplication());
        assertSame(config, again);
        assertEquals(0L, (long) again.getChat().get(0).getCategory().get(0).getTotalSize());
    }
}
