// Stand-in for Coil's Dimension.Undefined under an invented name.
package sizing

class UndefinedExtent private constructor() : Extent() {
    companion object {
        @JvmField
        val INSTANCE = UndefinedExtent()
    }
}
