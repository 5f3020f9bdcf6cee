// Stand-in for CameraX core's DeviceQuirks under an invented name: hands on to camera-core's quirk list.
package quirks

import androidx.camera.core.impl.Quirk

class QuirkRegistry private constructor() {
    fun <T : Quirk> get(quirkClass: Class<T>): T? = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(quirkClass)

    companion object {
        @JvmField
        val instance = QuirkRegistry()
    }
}
