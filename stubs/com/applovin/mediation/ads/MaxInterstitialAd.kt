// Stand-in for AppLovin MAX's interstitial: a shown ad is displayed, then closed at once.
package com.applovin.mediation.ads

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.load

/**
 * The activity is unused here, whereas the SDK shows the ad over it.
 */
class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        isReady = load(adUnitId, listener)
    }

    fun showAd() {
        if (!isReady) return
        isReady = false
        val ad = MaxAd()
        listener?.onAdDisplayed(ad)
        listener?.onAdHidden(ad)
    }
}
