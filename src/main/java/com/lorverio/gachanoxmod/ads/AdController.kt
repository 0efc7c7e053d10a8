/*
 * Gates interstitial, banner and MREC ads on the showAds flag from GetAdUnits, and spaces
 * interstitials with a timer. Each showInterstitialAd call either shows a ready ad and clears
 * canShow, or starts a main-thread delay that sets canShow for a later call; isHandling keeps only
 * one delay pending at a time.
 */
package com.lorverio.gachanoxmod.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.lorverio.gachanoxmod.ads.applovinMaxAds.MaxBannerAds
import com.lorverio.gachanoxmod.ads.applovinMaxAds.MaxInterstitialAds
import com.lorverio.gachanoxmod.ads.applovinMaxAds.MaxMrecAds
import com.lorverio.gachanoxmod.services.GetAdUnits

object AdController {
    /**
     * Count of interstitials shown, capped at 10, so the delay peaks at 50000 ms; at 0 the first
     * delay is 0 ms, and after one show it is 5000 ms.
     */
    private var attempts = 0
    private var isHandling = false
    private var canShow = false
    private fun canShowInterstitial() {
        if (GetAdUnits.adUnits.showAds) {
            isHandling = true
            // Each shown interstitial lengthens the wait before the next one
            Handler(Looper.getMainLooper()).postDelayed({
                canShow = true
                isHandling = false
                Log.d("AdControllerTag", "Delay: ${attempts * 5000L}")
            }, attempts * 5000L)
        }
    }

    private fun setAttemptsCount() {
        if (attempts < 10)
            attempts++
    }

    /**
     * MaxInterstitialAds.createInterstitialAd must run first, because the lateinit interstitialAd
     * is read whenever canShow is true.
     */
    fun showInterstitialAd(activity: Activity) {
        if (canShow) {
            // Not loaded yet: keep the chance for a later call
            if (!MaxInterstitialAds.interstitialAd.isReady) return
            MaxInterstitialAds.showInterstitialAd()
            setAttemptsCount()
            canShow = false
        }
        if (!isHandling)
            canShowInterstitial()
    }

    fun showBannerAd(activity: Activity) {
        if (GetAdUnits.adUnits.showAds)
            MaxBannerAds().createBannerAd(activity)
    }

    fun showMrecAd(activity: Activity) {
        if (GetAdUnits.adUnits.showAds)
            MaxMrecAds().createMrecAd(activity)
    }
}
