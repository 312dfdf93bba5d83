/*
 * Any failure, such as a missing asset or a read error, becomes an empty string, so callers cannot
 * tell a missing file from an empty one. Only Exceptions are caught; an Error still propagates.
 */
package com.dorratia.cn3.util.format;

import android.content.Context;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads an asset file as one string decoded as UTF-8.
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
            // 8192 is the reader's buffer size in chars.
            bufferedReader = new BufferedReader(
                    new InputStreamReader(context.getResources().getAssets().open(fileName), Charsets.UTF_8), 8192
            );
            try {
                line = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                // Mirrors Kotlin's use: the reader is closed before rethrowing, and a failure
                // during close is added as suppressed to the read error, which the outer catch
                // then turns into "".
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return line;
        } catch (Exception e) {
            return "";
        }
    }
}
