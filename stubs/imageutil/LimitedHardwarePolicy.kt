// Stand-in for Coil's LimitedFileDescriptorHardwareBitmapService under an invented name (API 26 and
// 27): hardware bitmaps only at 100 px or more on each side and while the process holds fewer than
// 800 file descriptors (counted every 30 decodes).
package imageutil

import java.io.File
import sizing.Extent
import sizing.PixelSize

class LimitedHardwarePolicy : HardwareBitmapPolicy {
    private var decodesSinceCheck = 30
    private var hasAvailableFds = true

    override fun isAllowed(size: PixelSize): Boolean {
        val width = size.width
        val height = size.height
        return (width !is Extent.Pixels || width.px >= 100) && (height !is Extent.Pixels || height.px >= 100)
    }

    @Synchronized
    override fun isAvailable(): Boolean {
        if (decodesSinceCheck++ >= 30) {
            decodesSinceCheck = 0
            val count = File("/proc/self/fd").list()?.size ?: 0
            hasAvailableFds = count < 800
        }
        return hasAvailableFds
    }
}
