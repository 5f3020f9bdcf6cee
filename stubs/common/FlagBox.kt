// Stand-in for an R8-merged boolean holder under an invented name; kind 15 is Coil's
// ImmutableHardwareBitmapService, which allows hardware bitmaps exactly when [value] is true.
package common

import imageutil.HardwareBitmapPolicy
import sizing.PixelSize

class FlagBox(@JvmField val value: Boolean, @JvmField val kind: Int) : HardwareBitmapPolicy {
    override fun isAllowed(size: PixelSize): Boolean = value

    override fun isAvailable(): Boolean = value
}
