// Stand-in for the MultiDex support library: from API 21 on, the runtime loads secondary dex files
// itself, so install has nothing to do.
package android.support.multidex

import android.content.Context

object MultiDex {
    fun install(context: Context) {
    }
}
