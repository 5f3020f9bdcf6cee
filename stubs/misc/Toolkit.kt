// Stand-in for Kotlin stdlib lastIndex and CameraX's debug logger under an invented name.
package misc

import android.util.Log

object Toolkit {
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
