/*
 * Builds one AppLovin MAX banner view per call, sized to full width and the banner_height
 * dimension, adds it to the activity's bannerAd container and starts loading. Every listener
 * callback is empty, so load and display events are received but not acted on.
 */
package com.lorverio.gachanoxmod.ads.applovinMaxAds

import android.app.Activity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.lorverio.gachanoxmod.R
import com.lorverio.gachanoxmod.services.GetAdUnits

class MaxBannerAds : MaxAdViewAdListener {

    private var adView: MaxAdView? = null

    fun createBannerAd(activity: Activity) {
        adView = MaxAdView(GetAdUnits.adUnits.banner, activity)
        adView?.setListener(this)
        // The dimension resource is already in pixels, so it needs no density conversion here.
        val heightPx = activity.resources.getDimensionPixelSize(R.dimen.banner_height)
        adView?.layoutParams = FrameLayout.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            heightPx
        )
        // The layout must contain a bannerAd RelativeLayout; if it does not, this lookup yields
        // null and addView then throws.
        val rootView = activity.findViewById<RelativeLayout>(R.id.bannerAd)
        rootView.addView(adView)
        adView?.loadAd()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onAdHidden(maxAd: MaxAd) {
    }

    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdExpanded(maxAd: MaxAd) {
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }
}
