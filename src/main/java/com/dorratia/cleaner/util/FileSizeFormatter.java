/*
 * Turns a byte count into a short label with 1024-based units, using one decimal place except for
 * MB and KB values above 100.
 */
package com.dorratia.cleaner.util;

public class FileSizeFormatter {
    public static String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) { // GB
            float sizeInGB = (float) size / (1024 * 1024 * 1024);
            return String.format("%.1f GB", sizeInGB);
        } else if (size >= 1024 * 1024) { // MB
            float sizeInMB = (float) size / (1024 * 1024);
            return sizeInMB > 100 ? String.format("%.0f MB", sizeInMB) : String.format("%.1f MB", sizeInMB);
        } else if (size >= 1024) { // KB
            float sizeInKB = (float) size / 1024;
            // Exactly 100 KB (102400 bytes) is not above 100, so it prints "100.0 KB", while 150
            // KB prints "150 KB".
            return sizeInKB > 100 ? String.format("%.0f KB", sizeInKB) : String.format("%.1f KB", sizeInKB);
        } else { // 字节
            return String.format("%d B", size);
        }
    }
}
