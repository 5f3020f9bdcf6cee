// Stand-in for CameraX camera2's DeviceQuirks under an invented name: hands on to the real
// androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.
package quirks

import androidx.camera.core.impl.Quirk

class DeviceQuirks private constructor() {
    fun <T : Quirk> get(quirkClass: Class<T>): T? =
        androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(quirkClass)

    companion object {
        @JvmField
        val instance = DeviceQuirks()
    }
}
