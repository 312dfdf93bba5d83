/*
 * Reads a JSON asset into an AppConfig that holds an app key, a channel and a push secret.
 * loadConfig calls readAsset, which opens the asset and passes the stream to readStream, where the
 * lines are joined into one string. The parsed values are then copied into an AppConfig, whose
 * fields have no setters. Any failure along the way is logged, and each value not yet read stays
 * an empty string.
 */
package com.dorratia.cn3.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 配置文件加载
 */
public class ConfigLoader {

    /**
     * Fields are read in order, and each parse reads the whole string again. On a failure, the
     * values read so far are kept. Example: if app_key is present but channel is missing,
     * getString throws, so the result has the key, an empty channel and an empty push secret.
     */
    public static AppConfig loadConfig(Context context) {
        String config = readAsset(context, "umeng_config.json");
        String appKey = "";
        String channel = "";
        String pushSecret = "";

        try {
            appKey = new JSONObject(config).getString("app_key");
            channel = new JSONObject(config).getString("channel");
            // The channel from the asset is kept only when it is non-empty and the app's package
            // name equals the fixed name here; in every other case the package name becomes the
            // channel.
            if (channel.length() == 0 || !TextUtils.equals("com.torrebex.antivirus.supercleaner", context.getPackageName())) {
                channel = context.getPackageName();
            }
            pushSecret = new JSONObject(config).getString("push_secret");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AppConfig(appKey, channel, pushSecret);
    }

    public static class AppConfig {

        private String appKey;
        private String channel;
        private String pushSecret;

        public AppConfig(String appKey, String channel, String pushSecret) {
            this.appKey = appKey;
            this.channel = channel;
            this.pushSecret = pushSecret;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getChannel() {
            return channel;
        }

        public String getPushSecret() {
            return pushSecret;
        }
    }


    /**
     * If the asset can't be opened, the error is logged and a null stream is passed on, which
     * makes readStream return an empty string.
     */
    public static String readAsset(Context context, String name) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readStream(is);
    }

    /**
     * Lines are joined with no separator, so the asset's line breaks are dropped; JSON still
     * parses without them. A null stream makes the reader constructor throw, which is caught, so
     * the result stays empty.
     */
    private static String readStream(InputStream is) {
        InputStreamReader isr = null;
        BufferedReader br = null;
        String result = "";
        try {
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
