/*
 * Application subclass that runs one-time process setup and shares state through static fields and
 * getters. onCreate first publishes the instance and context, starts GDTADManager only when the
 * saved agreement flag is set, and runs the remaining initializers, including UMConfigure via the
 * channel config. It then rewrites AppConfig's package values and loads the policy URLs, so
 * readers of these statics depend on onCreate having run. deleteFilesAsync removes files on
 * background threads that share one lock.
 */
package com.dorratia.cn3;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.dorratia.base.util.SharedPrefs;
import com.dorratia.cn3.config.ConfigLoader;
import com.dorratia.cleaner.util.AdInsideStore;
import com.dorratia.cleaner.util.CountdownTimerManager;
import com.dorratia.cleaner.util.DatabaseHolder;
import com.demo.kuky.thirdadpart.AssetReader;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Context appContext;

    public static String channelId = "";
    public static ConfigLoader.AppConfig channelConfig;
    public static boolean policyAgreed = false;
    public static List<String> pendingDeletePaths;
    private static final Object deleteLock = new Object();
    /**
     * Sizes the buffer from available() and does a single read, decoding as UTF-8; any exception,
     * including a missing asset, yields an empty string instead of throwing.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void loadUrlConfigs(Context context) {
        String jsonString = AssetReader.readAssetFile(context, "url_configs.json");
        // optString yields an empty string for absent keys; if parsing fails, both URL fields keep
        // their previous values, which are null on a fresh start.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
            AppConfig.privacyUrl = jsonObject.optString("privacy_url");
            AppConfig.userAgreementUrl = jsonObject.optString("user_agreement_url");

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getApplicationInstance() {
        return instance;
    }

    private void initUmengSdk() {
        // Loaded only when the static field is still null, so a config already assigned is reused
        // and channelId always comes from the same object.
        if (channelConfig == null) {
            channelConfig = ConfigLoader.loadConfig(getApplicationContext());
        }
        channelId = channelConfig.getChannel();
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, channelConfig.getAppKey(), channelConfig.getChannel());
    }

    /**
     * The thread reads the caller's list later, so callers should not change it after the call.
     * The lock makes overlapping batches run one after another, only existing regular files are
     * deleted, and each path's failure is caught so the rest still run.
     */
    public void deleteFilesAsync(final List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (deleteLock) {
                    for (String path : paths) {
                        try {
                            File file = new File(path);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached so classes in secondary dex files can
        // load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below so getInstance and getAppContext already work while
        // they run.
        instance = this;
        appContext = getApplicationContext();
        if (SharedPrefs.getBoolean(this, "dialog_has_agreed", false)) {
            GDTADManager.getInstance().initWith(this.getApplicationContext(), "YOUR_GDT_APP_ID");
            policyAgreed = true;
        }
        DatabaseHolder.getInstance().init(this);
        CountdownTimerManager.init(this);
        initUmengSdk();
        AdInsideStore.saveAdInside(this);
        // Replaces the initial defaults with the runtime package name; anything reading AppConfig
        // before this point sees the defaults.
        AppConfig.fileProviderAuthority = getPackageName() + ".CustomFileProvider";
        AppConfig.packageName = getPackageName();
        loadUrlConfigs(this);
    }
}
