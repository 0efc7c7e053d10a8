/*
 * Sets up process-wide services when the app starts. Multidex support is installed as the base
 * context attaches, then onCreate sets OneSignal's log levels, initializes it with the application
 * context and assigns the app ID from Constants.
 */
package com.lorverio.gachanoxmod

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.onesignal.OneSignal
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

class GuideApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so classes in secondary dex files can load during the rest
        // of start-up.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/lorverio/gachanoxmod/GuideApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(Constants.ONESIGNAL_APP_ID)
    }
}
