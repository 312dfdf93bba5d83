/*
 * Reads the bundled asset green_channel.json and parses it into this class, so the string list
 * lands in the data field and is handed back to the caller.
 */
package com.dorratia.cn3.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dorratia.cn3.BaseApplication;
import com.dorratia.cleaner.util.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GreenChannel implements Serializable {

    public static final String AESSETS_FILE_NAME = "green_channel.json";

    private List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    /**
     * Returns a new empty list when the asset text is null or empty, or when the parser returns
     * null. Otherwise it returns the parsed object's data list as is.
     */
    public static List<String> getGreenChannel(Context mContext) {

        String dataJson = BaseApplication.readAssetText(mContext, AESSETS_FILE_NAME);
        if (!TextUtils.isEmpty(dataJson)) {
            GreenChannel channel = JsonHelper.getParser().fromJson(dataJson, GreenChannel.class);
            if (channel != null) {
                return channel.getData();
            }
        }
        return new ArrayList<>();
    }
}
