// Stand-in for the Tencent GDT ad SDK (not served here): only the members the app
// calls. It shows nothing and reports "no ad" through the callbacks, so each flow goes on as when an ad fails.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;

/** Never handed out by the stand-in (no ad loads). */
public class NativeExpressADView extends FrameLayout implements ApkDownloadComplianceInterface {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return null;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
    }

    public void destroy() {
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
