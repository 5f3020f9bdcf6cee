// Stand-in for Coil's HardwareBitmapService under an invented name.
package imageutil

import sizing.PixelSize

interface HardwareBitmapPolicy {
    /** Whether a bitmap of [size] may be a hardware bitmap (main-thread check). */
    fun isAllowed(size: PixelSize): Boolean

    /** Whether hardware bitmaps may be decoded now (worker-thread check). */
    fun isAvailable(): Boolean
}
