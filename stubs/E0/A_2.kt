// Stand-in for a Compose foundation lazy layout's measured state (R8 short name E0.A_2; library
// internals): the field `e` its orientation, `e()` its packed size (width << 32 | height).
package E0

class A_2(@JvmField val e: androidx.compose.foundation.gestures.Orientation, private val size: Long) {
    fun e(): Long = size
}
