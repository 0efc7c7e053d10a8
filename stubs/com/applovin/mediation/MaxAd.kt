// Stand-in for AppLovin MAX's ad types and listeners; the ad service is not rebuilt here.
package com.applovin.mediation

class MaxAd

class MaxError(val message: String)

enum class MaxAdFormat { BANNER, MREC }

interface MaxAdListener {
    fun onAdLoaded(maxAd: MaxAd)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    fun onAdDisplayed(maxAd: MaxAd)
    fun onAdHidden(maxAd: MaxAd)
    fun onAdClicked(maxAd: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(maxAd: MaxAd)
    fun onAdCollapsed(maxAd: MaxAd)
}

/** Loads as the service would: a blank unit id is refused, any other loads. */
internal fun load(adUnitId: String, listener: MaxAdListener?): Boolean {
    if (adUnitId.isBlank()) {
        listener?.onAdLoadFailed(adUnitId, MaxError("Invalid ad unit id"))
        return false
    }
    // Any non-blank id loads within the call, whereas the real SDK loads asynchronously.
    listener?.onAdLoaded(MaxAd())
    return true
}
