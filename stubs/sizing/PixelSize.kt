// Stand-in for Coil's Size under an invented name.
package sizing

data class PixelSize(@JvmField val width: Extent, @JvmField val height: Extent)
