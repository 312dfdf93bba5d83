/*
 * Holds app-wide settings as mutable public static fields; BaseApplication.onCreate overwrites the
 * package values and fills both URLs from an asset.
 */
package com.dorratia.cn3;

public class AppConfig {

    public static String packageName = "com.example.cleaner";

    public static boolean adsEnabled;
    public static boolean analyticsEnabled;

    public static String userAgreementUrl;

    public static String privacyUrl;

    public static String fileProviderAuthority = "com.dorratia.cn3.CustomFileProvider";
    public static String supportEmail = "support@cleaner.example";

}
