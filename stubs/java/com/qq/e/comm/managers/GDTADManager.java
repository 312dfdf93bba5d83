// Stand-in for the Tencent GDT ad SDK (not served here): only the members the app
// calls. It shows nothing and reports "no ad" through the callbacks, so each flow goes on as when an ad fails.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to initialise; answers false (the SDK did not start). */
    public boolean initWith(Context context, String appId) {
        return false;
    }
}
