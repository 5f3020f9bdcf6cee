// Stand-in for PostHog's logger under an invented name: keeps the lines and hands them to android.util.Log.
package config

import android.util.Log

class SdkLogger {
    val lines = ArrayList<String>()

    fun log(message: String) {
        lines.add(message)
        Log.d("PostHog", message)
    }

    fun warn(message: String) {
        lines.add(message)
        Log.w("PostHog", message)
    }
}
