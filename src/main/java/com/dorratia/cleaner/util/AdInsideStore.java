/*
 * Copies the bundled asset ad_inside.json into shared preferences under the key ad_inside_bean.
 * getAdInsideBean later parses that stored text into an AdInsideBean with the shared Gson parser,
 * so saveAdInside has to run before getAdInsideBean can return data.
 */
package com.dorratia.cleaner.util;

import android.content.Context;

import com.dorratia.base.util.SharedPrefs;
import com.dorratia.cn3.BaseApplication;
import com.dorratia.cn3.bean.AdInsideBean;

public class AdInsideStore {

    public static AdInsideBean getAdInsideBean(Context context) {
        String json = SharedPrefs.getString(context, "ad_inside_bean");
        AdInsideBean bean = null;
        try {
            bean = JsonHelper.getParser().fromJson(json, AdInsideBean.class);
        } catch (Exception e) {
            // 解析失败时返回 null
        }
        return bean;
    }

    public static void saveAdInside(Context context) {
        String json = BaseApplication.readAssetText(context, "ad_inside.json");
        SharedPrefs.putString(context, "ad_inside_bean", json);
    }

}
