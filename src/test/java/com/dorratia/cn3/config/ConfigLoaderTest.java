/*
 * Robolectric test that ConfigLoader.loadConfig reads the channel configuration from the app's
 * assets and yields the bundled channel and key values.
 */
package com.dorratia.cn3.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    @Test
    public void readsTheChannelConfigFromTheAppsAssets() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the test application, so the project's own assets are read.
        ConfigLoader.AppConfig config = ConfigLoader.loadConfig(app);
        assertEquals("official", config.getChannel());
        assertEquals("", config.getAppKey());
    }
}
