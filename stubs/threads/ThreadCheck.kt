// Stand-in for CameraX's Threads.checkMainThread under an invented name.
package threads

import android.os.Looper

object ThreadCheck {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
    }
}
