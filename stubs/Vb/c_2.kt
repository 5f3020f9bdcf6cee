// Stand-in for Kotlin stdlib helpers under their shrunk name (`u0` is listOf, `L0` throwOnFailure of a
// coroutine's result, `U` createFailure), and CameraX's Logger calls merged into the same class
// (`X` debug, `P0` warning); `F0` is AndroidX Activity's rememberLauncherForActivityResult.
package Vb

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

object c_2 {
    /** The call-end icon a merged class keeps once built. */
    @JvmField var f: D1.f_2? = null

    /** checkRadix: the radix, when it is one Character.digit accepts. */
    @JvmStatic
    fun Q(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    /** listOf(element). */
    @JvmStatic
    fun <T> t0(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> u0(elements: Array<out T>): List<T> = listOf(*elements)

    @JvmStatic
    fun L0(result: Any?) = ResultAccess.throwOnFailure(result)

    @JvmStatic
    fun U(exception: Throwable): Any? = ResultAccess.createFailure(exception)

    @JvmStatic
    fun X(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)

    @JvmStatic
    fun P0(tag: String, message: String) = androidx.camera.core.Logger.w(tag, message)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F0(contract: androidx.fragment.app.d0, onResult: (Any?) -> Any?, composer: a1.k_2): g.n = a1.composing(composer) {
        val launcher = rememberLauncherForActivityResult(contract.real as ActivityResultContract<Any?, Any?>) { onResult.invoke(it) }
        g.n(launcher as ActivityResultLauncher<Any?>)
    }
}
