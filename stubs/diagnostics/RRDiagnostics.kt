// Stand-in for outlined helpers R8 merged under an invented name: listOf, a list of an array's
// items, and a debug log line.
package diagnostics

import android.util.Log

object RRDiagnostics {
    @JvmStatic
    fun <T> listOf(item: T): List<T> = java.util.Collections.singletonList(item)

    @JvmStatic
    fun <T> listOfArray(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
