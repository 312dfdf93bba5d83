// Stand-in for the ad SDK wrapper (the ad SDKs are not available here): it shows no ad, and a splash
// request reports that no ad loaded, so every flow goes on as it does when an ad fails.
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import listener.SplashAdListener

class AdManager private constructor() {

    /** Returns the splash's bottom-bar height in dp; 0 keeps the layout's own. */
    fun showSplashAd(activity: Activity, container: ViewGroup, spaceId: String, listener: SplashAdListener): Int {
        Handler(Looper.getMainLooper()).post { listener.onAdLoadFailed() }
        return 0
    }

    fun showAd(activity: Activity, spaceId: String) {}

    fun showNativeAd(activity: Activity, container: ViewGroup, spaceId: String, width: Int = 0) {}

    fun destroyNativeAd() {}

    fun release() {}

    fun clear() {}

    companion object {
        private val manager = AdManager()

        @JvmStatic
        fun instance() = manager
    }
}
