/*
 * Keeps a single AppLovin MAX interstitial loaded for reuse. createInterstitialAd must run first
 * to set the lateinit ad. After that, the listener reloads the ad when it is hidden or fails to
 * display, retries failed loads with a growing delay, and resets the retry count after a
 * successful load.
 */
package com.lorverio.gachanoxmod.ads.applovinMaxAds

import android.app.Activity
import android.os.Handler
import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.lorverio.gachanoxmod.services.GetAdUnits

import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

object MaxInterstitialAds : MaxAdListener {
    private const val TAG = "ApplovinInterstitialAd"
    /**
     * Number of load failures in a row, reset on success; it is a Double so it can go straight
     * into pow.
     */
    private var retryAttempt = 0.0
    lateinit var interstitialAd: MaxInterstitialAd

    fun createInterstitialAd(activity: Activity) {
        interstitialAd = MaxInterstitialAd(
            GetAdUnits.adUnits.interstitial, activity
        )
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    fun showInterstitialAd() {
        if (interstitialAd.isReady) {
            interstitialAd.showAd()
        }
    }


    override fun onAdLoaded(maxAd: MaxAd) {
        Log.e(TAG, "onAdLoaded")
        retryAttempt = 0.0
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        Log.e(TAG, "onAdDisplayed")
    }

    override fun onAdHidden(maxAd: MaxAd) {
        Log.e(TAG, "onAdHidden")
        interstitialAd.loadAd()
    }

    override fun onAdClicked(maxAd: MaxAd) {
        Log.e(TAG, "onAdClicked")
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Log.e(TAG, "onAdLoadFailed, ${error?.message}")
        retryAttempt++
        // Retry with exponential backoff, capped at 64 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
        // Handler() posts to the looper of the calling thread, so the retry runs on the thread
        // that delivered this callback.
        Handler().postDelayed({ interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        Log.e(TAG, "onAdDisplayFailed, ${error?.message}")
        interstitialAd.loadAd()
    }
}
