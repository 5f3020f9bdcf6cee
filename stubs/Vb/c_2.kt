// Stand-in for Kotlin's collection builders under their shrunk name (`u0` is listOf), and CameraX's
// Logger calls merged into the same class (`X` debug, `P0` warning).
package Vb

object c_2 {
    @JvmStatic
    fun <T> u0(vararg elements: T): List<T> = listOf(*elements)

    @JvmStatic
    fun X(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)

    @JvmStatic
    fun P0(tag: String, message: String) = androidx.camera.core.Logger.w(tag, message)
}
