package com.dorratia.cleaner.util;

import android.webkit.MimeTypeMap;

/**
 * MIME type of a file extension ("mp4" -> "video/mp4"); null when unknown.
 */
public class MimeUtil {
    public static String getMimeType(String extension) {
        if (extension == null) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
