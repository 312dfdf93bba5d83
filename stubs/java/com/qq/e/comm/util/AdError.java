// Stand-in for the Tencent GDT ad SDK (not served here): only the members the app
// calls. It shows nothing and reports "no ad" through the callbacks, so each flow goes on as when an ad fails.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The error every stand-in ad reports. */
    public static AdError noAd() {
        return new AdError(5004, "no ad (stand-in SDK)");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
