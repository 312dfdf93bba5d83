// Stand-in for the Tencent GDT ad SDK (not served here): only the members the app
// calls. It shows nothing and reports "no ad" through the callbacks, so each flow goes on as when an ad fails.
package com.qq.e.ads.nativ.express2;

import android.view.View;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;

/** Never handed out by the stand-in (no ad loads). */
public interface NativeExpressADData2 extends ApkDownloadComplianceInterface {
    void setAdEventListener(AdEventListener listener);

    void render();

    View getAdView();

    void destroy();
}
