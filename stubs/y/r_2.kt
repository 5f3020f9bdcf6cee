// Stand-in for CameraX's CameraManagerCompat (R8 short name y.r_2): `b(id)` gives the camera's
// characteristics, whose `a(key)` reads one; access errors come as y.b_2.
package y

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class r_2(@JvmField val real: CameraManager) {
    class Characteristics(@JvmField val real: CameraCharacteristics) {
        fun a(key: CameraCharacteristics.Key<*>): Any? = real.get(key)
    }

    fun b(cameraId: String): Characteristics =
        try {
            Characteristics(real.getCameraCharacteristics(cameraId))
        } catch (e: CameraAccessException) {
            throw b_2(e)
        }
}
