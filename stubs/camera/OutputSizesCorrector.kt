// Stand-in for CameraX's OutputSizesCorrector under an invented name: the camera it corrects sizes
// for and the extra-sizes quirk if the device has it.
package camera

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import common.CameraIdentity

class OutputSizesCorrector(
    @JvmField val cameraIdentity: CameraIdentity,
    @JvmField val extraSizeQuirk: ExtraSupportedOutputSizeQuirk?,
)
