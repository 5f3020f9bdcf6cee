// Stand-in for small logging and string helpers (R8-outlined) under an invented name.
package act

import android.util.Log

object Texts {
    @JvmStatic
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }

    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
