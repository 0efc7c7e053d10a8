// Stand-in for AppLovin MAX's banner and MREC view: an empty view that loads through the stand-in.
package com.applovin.mediation.ads

import android.content.Context
import android.view.View

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.load

/**
 * adFormat is ignored here, whereas the SDK's view loads the given format.
 */
class MaxAdView(
    private val adUnitId: String,
    adFormat: MaxAdFormat,
    context: Context
) : View(context) {
    private var listener: MaxAdViewAdListener? = null

    constructor(adUnitId: String, context: Context) : this(adUnitId, MaxAdFormat.BANNER, context)

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        load(adUnitId, listener)
    }
}
