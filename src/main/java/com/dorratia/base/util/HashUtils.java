/*
 * Passes the path and algorithm name to util.HashUtils and returns its result unchanged.
 */
package com.dorratia.base.util;

/**
 * Hex digest of a file ("SHA-1", "MD5" ...); null when the file cannot be read.
 * The older screens' name for util.HashUtils.
 */
public class HashUtils {
    public static String getFileHash(String path, String algorithm) {
        return util.HashUtils.getFileHash(path, algorithm);
    }
}
