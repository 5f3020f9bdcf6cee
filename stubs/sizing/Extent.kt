// Stand-in for Coil's Dimension under an invented name: a size in pixels or undefined.
package sizing

sealed class Extent {
    class Pixels(@JvmField val px: Int) : Extent() {
        override fun equals(other: Any?) = other is Pixels && other.px == px

        override fun hashCode() = px
    }
}
