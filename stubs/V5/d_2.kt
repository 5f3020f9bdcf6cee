// Stand-in for WorkManager's Constraints under its shrunk name (R8 V5.d_2): the served work-runtime (2.9.1)
// has no network request in Constraints, so this holds the request beside the real Constraints it builds.
package V5

import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType

class d_2(
    @JvmField val networkRequest: NetworkRequest?,
    networkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>,
) {
    @JvmField
    val real = Constraints(
        networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
        contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers,
    )
}
