/*
 * Launches MainActivity through the package's launch intent under Robolectric, with ad settings
 * served by a local HttpServer from stubs/content/ad_units.json, which tests edit between
 * launches. launch idles the main looper until GetAdUnits has logged its fetch, and the checks
 * then count log lines from the AppLovin and OneSignal classes.
 */
package com.lorverio.gachanoxmod

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lorverio.gachanoxmod.services.AdUnits
import com.lorverio.gachanoxmod.services.GetAdUnits
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app as the manifest starts it, its ad settings served from this machine. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Port 0 lets the system pick a free port, which serve reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler serializes this anew on every request, so edits made between launches reach the
     * next fetch, and each test gets its own copy.
     */
    private val settings = JSONObject(File("stubs/content/ad_units.json").readText())

    @Before
    fun serve() {
        server.createContext("/ad_units.json") { exchange ->
            val body = settings.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("content.url", "http://127.0.0.1:${server.address.port}/")
        // adUnits lives in a singleton and would otherwise keep earlier settings.
        GetAdUnits.adUnits = AdUnits()
    }

    @After
    fun stop() = server.stop(0)

    private fun launch(): MainActivity {
        // GetAdUnits logs at least once per completed fetch, so any rise over this count means its
        // callback has run.
        val fetched = ShadowLog.getLogsForTag("GetAdUnits").size
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The fetch runs on its own thread, so the looper is idled until the result it posts has
        // been handled.
        while (ShadowLog.getLogsForTag("GetAdUnits").size == fetched) {
            shadowOf(getMainLooper()).idle()
        }
        return activity
    }

    private fun logged(tag: String, message: String) =
        ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(message) }

    /**
     * Advances the main looper's clock by wait milliseconds, clicks, and returns this test's
     * running total of displayed interstitials.
     */
    private fun press(activity: MainActivity, wait: Long = 0): Int {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(wait))
        activity.findViewById<View>(R.id.showInterstitial).performClick()
        return logged("ApplovinInterstitialAd", "onAdDisplayed")
    }

    @Test
    fun startsFromTheManifest() {
        launch()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainActivity::class.java.name,
            app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className)
        // The OneSignal class logs each call, so this checks that Constants.ONESIGNAL_APP_ID was
        // set.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").any { it.msg == "setAppId ${Constants.ONESIGNAL_APP_ID}" })
    }

    @Test
    fun adSettingsComeFromTheContentServer() {
        settings.put("mrec", "served-mrec")
        launch()
        assertEquals(AdUnits(true, "banner-unit", "interstitial-unit", "served-mrec"), GetAdUnits.adUnits)

        GetAdUnits.adUnits = AdUnits()
        // The fetch to port 1 is expected to fail, leaving the default just set.
        System.setProperty("content.url", "http://127.0.0.1:1/")
        launch()
        assertEquals(AdUnits(), GetAdUnits.adUnits)
    }

    @Test
    fun bannerAndMrecShowOnlyWhenAdsAreOn() {
        val activity = launch()
        val banner = activity.findViewById<RelativeLayout>(R.id.bannerAd).getChildAt(0)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.layoutParams.width)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.banner_height), banner.layoutParams.height)
        val mrec = activity.findViewById<RelativeLayout>(R.id.mrecAd).getChildAt(0)
        val density = activity.resources.displayMetrics.density
        assertEquals((300 * density).toInt() to (250 * density).toInt(), mrec.layoutParams.width to mrec.layoutParams.height)

        settings.put("showAds", false)
        val adsOff = launch()
        assertEquals(0, adsOff.findViewById<RelativeLayout>(R.id.bannerAd).childCount)
        assertEquals(0, adsOff.findViewById<RelativeLayout>(R.id.mrecAd).childCount)
    }

    @Test
    fun interstitialsArePaced() {
        settings.put("showAds", false)
        val adsOff = launch()
        assertEquals(0, press(adsOff))
        assertEquals(0, press(adsOff, 1000))

        settings.put("showAds", true)
        val activity = launch()
        // Totals are cumulative: none right at launch, one after 1 ms, none more 4000 ms later,
        // and a second after 1000 ms further. So displays need more than four and at most five
        // seconds between them.
        assertEquals(0, press(activity))
        assertEquals(1, press(activity, 1))
        assertEquals(1, press(activity, 4000))
        assertEquals(2, press(activity, 1000))
    }

    @Test
    fun failedInterstitialLoadsAreRetriedLater() {
        // A blank unit id makes every load fail.
        settings.put("interstitial", "")
        launch()
        assertEquals(1, logged("ApplovinInterstitialAd", "onAdLoadFailed"))
        // The first retry comes 2 s after the launch failure and the next 4 s after that: nothing
        // new after 3 s, then a third failure after 1 s more.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, logged("ApplovinInterstitialAd", "onAdLoadFailed"))
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, logged("ApplovinInterstitialAd", "onAdLoadFailed"))
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, logged("ApplovinInterstitialAd", "onAdLoadFailed"))
    }
}
