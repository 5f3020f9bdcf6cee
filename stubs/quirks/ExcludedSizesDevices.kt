// Stand-in for the R8 names of ExcludedSupportedSizesQuirk's device checks (g, f, e): each hands on
// to the real, private check of androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk.
package quirks

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk

object ExcludedSizesDevices {
    /** isSamsungJ7PrimeApi27Above */
    @JvmStatic
    fun g(): Boolean = check("isSamsungJ7PrimeApi27Above")

    /** isSamsungJ7Api27Above */
    @JvmStatic
    fun f(): Boolean = check("isSamsungJ7Api27Above")

    /** isSamsungA05s */
    @JvmStatic
    fun e(): Boolean = check("isSamsungA05s")

    private fun check(name: String): Boolean {
        val method = ExcludedSupportedSizesQuirk::class.java.getDeclaredMethod(name)
        method.isAccessible = true
        return method.invoke(null) as Boolean
    }
}
