// Stand-in for a library's error reporter under a shrunk name (R8 E7.a_2): `b` logs the failure.
package E7

import android.util.Log

object a_2 {
    @JvmStatic
    fun b(e: Exception) {
        Log.e("Task", "task failed", e)
    }
}
