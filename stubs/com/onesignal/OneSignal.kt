// Stand-in for the OneSignal push SDK, which is not rebuilt here: it logs what it is given.
package com.onesignal

import android.content.Context
import android.util.Log

object OneSignal {
    private const val TAG = "OneSignal"

    /**
     * This enum lacks the SDK's FATAL, ERROR, WARN, INFO and DEBUG levels.
     */
    enum class LOG_LEVEL { NONE, VERBOSE }

    fun setLogLevel(logLevel: LOG_LEVEL, visualLogLevel: LOG_LEVEL) {
        Log.d(TAG, "setLogLevel $logLevel $visualLogLevel")
    }

    fun initWithContext(context: Context) {
        Log.d(TAG, "initWithContext ${context.packageName}")
    }

    fun setAppId(appId: String) {
        Log.d(TAG, "setAppId $appId")
    }
}
