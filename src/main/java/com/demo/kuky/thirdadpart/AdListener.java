/*
 * Subclasses override only the ad events they care about; the rest stay no-ops.
 */
package com.demo.kuky.thirdadpart;

/**
 * Callbacks of one ad request; every callback does nothing unless overridden.
 */
public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdShown() {
    }

    public void onAdFailed() {
    }

    public void onAdbBlocked() {
    }
}
