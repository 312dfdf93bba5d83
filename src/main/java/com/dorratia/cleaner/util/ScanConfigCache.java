/*
 * Loads the scan configuration from the bundled scan_config.json once and returns the same mutable
 * object on later calls. On each later call it first sets the accumulated size totals back to 0,
 * so a new scan starts from zero. The first load passes the asset text through FoHelper.fo before
 * Gson parses it into a ScanCleanBean.
 */
package com.dorratia.cleaner.util;

import android.content.Context;
import android.text.TextUtils;

import com.bridaro.fo.FoHelper;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.ScanCleanBean;
import com.umeng.analytics.MobclickAgent;

public class ScanConfigCache {

    private static ScanCleanBean cachedConfig = null;

    public static ScanCleanBean loadScanConfig(Context context) {
        if (cachedConfig == null) {
            // Checks again under the class lock so that two callers arriving first together do not
            // both parse the file.
            synchronized (ScanConfigCache.class) {
                if (cachedConfig == null) {
                     // Any failure is reported to Umeng analytics and leaves the cache null, so
                     // this call returns null and the next call tries again. An empty asset also
                     // returns null.
                     try {
                         String json = BaseApplication.readAssetText(context, "scan_config.json");
                         if (!TextUtils.isEmpty(json)) {
                             String content = FoHelper.fo(json);
                             com.google.gson.Gson gson = new com.google.gson.Gson();
                             cachedConfig = gson.fromJson(content, ScanCleanBean.class);
                         }
                     }catch (Exception e){
                         MobclickAgent.reportError(context, e);
                     }
                }
            }
        } else {
            //清除计算数值
            for (ScanCleanBean.ChatBean chatBean : cachedConfig.getChat()) {
                for (ScanCleanBean.ChatBean.CategoryBean categoryBean : chatBean.getCategory()) {
                    categoryBean.setTotalSize(0L);
                }
            }
            for (ScanCleanBean.MicroVideoBean microVideoBean : cachedConfig.getMicro_video()) {
                microVideoBean.setTotalSize(0L);
            }
        }
        return cachedConfig;
    }
}
