// Stand-in for the ad SDK wrapper's set-up (the ad SDKs are not available here): nothing to start.
package ads

import android.app.Activity
import android.content.Context

object SdkInitializer {
    fun init(context: Context) {}

    fun setupAdPlacements(
        context: Context,
        splashSpaceId: String,
        interstitialSpaceId: String,
        nativeSpaceId: String,
        exitNativeSpaceId: String,
        functionNativeSpaceId: String,
        residualScanNativeSpaceId: String
    ) {}

    fun initAdSdk(context: Context, appId: String, spaceId: String, srDsId: String, debug: Boolean, personalized: Boolean) {}

    fun onExit(activity: Activity) {}

    fun release(activity: Activity) {}
}
