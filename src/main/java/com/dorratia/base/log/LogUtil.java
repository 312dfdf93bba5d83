/*
 * One-method alias: d passes its message unchanged to Logger.log.
 */
package com.dorratia.base.log;

/**
 * Debug log under the name the ad code uses; same output as Logger.
 */
public class LogUtil {
    public static void d(String msg) {
        Logger.log(msg);
    }
}
