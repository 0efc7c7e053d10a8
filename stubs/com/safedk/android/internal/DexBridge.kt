// Stand-in for SafeDK's start-up hook, which is not rebuilt here: it does nothing.
package com.safedk.android.internal

import android.app.Application

object DexBridge {
    fun appClassOnCreateBefore(application: Application) {
    }
}
