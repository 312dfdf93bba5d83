/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.dorratia.cleaner.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String str) {
        // Null or empty input yields an empty string rather than a hash.
        if (TextUtils.isEmpty(str)) return "";
        String md5str = "tt";
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the digest depends
            // on that charset.
            byte[] digest = algorithm.digest(str.getBytes());

            StringBuilder buf = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -128 into 128 ("80") instead of
                // ffffff80. Single-digit values like 0x0a are padded to "0a".
                String tempStr = Integer.toHexString(b & 0xff);
                if (tempStr.length() == 1) {
                    buf.append("0");
                }
                buf.append(tempStr);
            }
            md5str = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5str;
    }

}
