/*
 * Reads a whole asset file as UTF-8 text and returns it. If opening or reading throws any
 * exception, it returns an empty string instead, so callers cannot tell a failed read from an
 * empty file.
 */
package com.demo.kuky.thirdadpart;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class AssetReader {
    public static final String readAssetFile(Context context, String str) {
        try {
            Resources resources = context.getResources();
            InputStream open = resources.getAssets().open(str);
            Reader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                // closeFinally closes the reader while keeping the read failure as the exception
                // that propagates, so the stream is closed on both the success and failure paths.
                CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return text;
        } catch (Exception e) {
            return "";
        }
    }

    static {
        new AssetReader();
    }

    private AssetReader() {
    }
}
