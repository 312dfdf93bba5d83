package com.dorratia.cn3.util.format;

import android.content.Context;

import f.x.g_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads an asset file as one string decoded with f.e0.d_2.a.
 */
public final class AssetReader {

    public static final AssetReader INSTANCE = new AssetReader();

    private AssetReader() {}

    /**
     * 读取 assets 文件夹下的文本内容
     */
    public final String readAsset(Context context, String fileName) {
        BufferedReader bufferedReader;
        String line;

        try {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(context.getResources().getAssets().open(fileName), f.e0.d_2.a), 8192
            );
            try {
                line = g_2.a(bufferedReader);
            } catch (Throwable e) {
                // The reader is closed on both the failure and success paths before any result
                // leaves.
                f.x.a.a(bufferedReader, e);
                throw e;
            }
            f.x.a.a(bufferedReader, null);
            return line;
        } catch (Exception e) {
            // Any failure, including a missing file, yields an empty string instead of an
            // exception.
            return "";
        }
    }
}
