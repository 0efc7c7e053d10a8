/*
 * Sets up the main screen. Its button asks AdController for an interstitial at any time. The
 * interstitial itself is created only after the ad settings arrive, and only when showAds is on.
 */
package com.lorverio.gachanoxmod

import android.app.Activity
import android.os.Bundle
import android.widget.Button

import com.lorverio.gachanoxmod.ads.AdController
import com.lorverio.gachanoxmod.ads.applovinMaxAds.MaxInterstitialAds
import com.lorverio.gachanoxmod.services.GetAdUnits

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.showInterstitial).setOnClickListener {
            AdController.showInterstitialAd(this)
        }
        // The ads start once the settings are in.
        GetAdUnits.fetch {
            if (GetAdUnits.adUnits.showAds)
                MaxInterstitialAds.createInterstitialAd(this)
            // Banner and MREC are requested whatever showAds holds.
            AdController.showBannerAd(this)
            AdController.showMrecAd(this)
        }
    }
}
