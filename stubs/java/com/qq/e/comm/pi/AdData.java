// Stand-in for the Tencent GDT ad SDK (not served here): only the members the app
// calls. It shows nothing and reports "no ad" through the callbacks, so each flow goes on as when an ad fails.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
