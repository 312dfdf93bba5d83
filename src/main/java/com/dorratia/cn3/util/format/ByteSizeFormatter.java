/*
 * Formats a byte count with 1024-based units and at most one fractional digit, dropping a trailing
 * zero. The division is done in float, so very large counts lose precision before formatting.
 */
package com.dorratia.cn3.util.format;

import java.text.DecimalFormat;

public final class ByteSizeFormatter {

    public static final ByteSizeFormatter INSTANCE = new ByteSizeFormatter();

    private ByteSizeFormatter() {
    }

    public static String formatBytes(long size) {
        // For example, 1536 gives 1.5 and prints "1.5 KB", while 1048576 reaches exactly 1 at the
        // MB step and prints "1 MB".
        DecimalFormat decimalFormat = new DecimalFormat(".#");
        float f = (float) size;
        if (f < (float) 1024) {
            return decimalFormat.format(Long.valueOf(size)) + " B";
        }
        float f2 = f / (float) 1024;
        if (f2 < (float) 1024) {
            return decimalFormat.format(Float.valueOf(f2)) + " KB";
        }
        float f3 = f2 / (float) 1024;
        return f3 < (float) 1024
                ? decimalFormat.format(Float.valueOf(f3)) + " MB"
                : decimalFormat.format(Float.valueOf(f3 / (float) 1024)) + " GB";
    }
}
