/*
 * Builds one AppLovin MAX MREC view per call, sized 300 by 250 dp and converted to pixels for the
 * device, then adds it to the activity's mrecAd container and starts loading. Every listener
 * callback is empty.
 */
package com.lorverio.gachanoxmod.ads.applovinMaxAds

import android.app.Activity
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.lorverio.gachanoxmod.R
import com.lorverio.gachanoxmod.services.GetAdUnits

class MaxMrecAds : MaxAdViewAdListener {
    private var adView: MaxAdView? = null

    fun createMrecAd(activity: Activity) {
        adView = MaxAdView(GetAdUnits.adUnits.mrec, MaxAdFormat.MREC, activity)
        adView?.setListener(this)
        // dpToPx scales by screen density, so at a density of 2.0 the view becomes 600 by 500
        // pixels.
        val width = AppLovinSdkUtils.dpToPx(activity, 300)
        val height = AppLovinSdkUtils.dpToPx(activity, 250)
        adView?.layoutParams = FrameLayout.LayoutParams(width, height)
        // The layout must contain an mrecAd RelativeLayout; if it does not, this lookup yields
        // null and addView then throws.
        val rootView = activity.findViewById<RelativeLayout>(R.id.mrecAd)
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
