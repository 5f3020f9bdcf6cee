// Stand-in for CameraX's camera-manager callback holder (library internals under a shrunk name, R8 y.q_2):
// b the real availability callback.
package y

import android.hardware.camera2.CameraManager

class q_2(@JvmField val b: CameraManager.AvailabilityCallback)
