/*
 * Fetches ad_units.json on a worker thread and posts the outcome to the main thread, where adUnits
 * is replaced before onDone runs. A failed fetch leaves adUnits as it was, which is the all-off
 * default at start, and still calls onDone.
 */
package com.lorverio.gachanoxmod.services

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.lorverio.gachanoxmod.Constants

import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

data class AdUnits(
    val showAds: Boolean = false,
    val banner: String = "",
    val interstitial: String = "",
    val mrec: String = ""
)

/**
 * Gets the ad settings from the content server (Constants.BASE_URL, or the system property
 * content.url when it is set). Until they arrive, and when they can't be had, no ad shows.
 */
object GetAdUnits {
    private const val TAG = "GetAdUnits"
    var adUnits = AdUnits()

    fun fetch(onDone: () -> Unit) {
        val baseUrl = System.getProperty("content.url") ?: Constants.BASE_URL
        // Network is refused on the main thread, so the settings are read on another one.
        thread {
            val result = runCatching {
                // baseUrl is used as a prefix, so it must end with a slash. A missing key throws
                // and counts as a failed fetch.
                val json = JSONObject(URL(baseUrl + "ad_units.json").readText())
                AdUnits(
                    json.getBoolean("showAds"),
                    json.getString("banner"),
                    json.getString("interstitial"),
                    json.getString("mrec")
                )
            }
            Handler(Looper.getMainLooper()).post {
                result.onSuccess { adUnits = it }
                    .onFailure { Log.e(TAG, "Ad settings not loaded", it) }
                Log.d(TAG, "$adUnits")
                onDone()
            }
        }
    }
}
