// Stand-in for DataTransport's wall-time and uptime clocks under invented names.
package clock

import android.os.SystemClock

class WallTimeSource {
    fun getTime(): Long = System.currentTimeMillis()
}

class UptimeSource {
    fun getTime(): Long = SystemClock.elapsedRealtime()
}
