// Stand-in for Play services' WakeLock wrapper (library internals under an invented name): a counted
// hold on an Android wake lock.
package app.power

import android.os.PowerManager

class WakeLockHolder(@JvmField val wakeLock: PowerManager.WakeLock, @JvmField val tag: String) {
    @JvmField val lock: Any = Any()
    @JvmField var refCount: Int = 0
    @JvmField val pendingWork: MutableMap<String, Int> = HashMap()

    fun isHeld(): Boolean = wakeLock.isHeld

    fun clearPending() {
        pendingWork.clear()
    }

    fun releaseOnce() {
        refCount -= 1
        if (refCount <= 0) {
            refCount = 0
            if (wakeLock.isHeld) wakeLock.release()
        }
    }
}
