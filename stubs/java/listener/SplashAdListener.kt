// Stand-in for the ad SDK wrapper's splash callbacks (the ad SDKs are not available here).
package listener

interface SplashAdListener {
    fun onAdError()
    fun onAdLoadFailed()
    fun onAdLoadTimeout()
    fun onAdShown(type: Int)
    fun onAdClosed()
}
