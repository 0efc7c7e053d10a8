/*
 * Holds compile-time constants shared across the app: a push-service app ID, base URLs for
 * content, offers, store and website, and keys for intent extras.
 */
package com.lorverio.gachanoxmod

object Constants {
    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    const val BASE_URL = "https://content.example/"
    const val OFFERS_BASE_URL = "https://offers.example/"
    const val MARKET_URL = "https://play.google.com/store/apps/details?id="
    const val WEBSITE_URL = "https://website.example/"
    const val WALLPAPER_EXTRA = "wallpaper_index"
    const val GUIDE_EXTRA = "guide_index"
}
