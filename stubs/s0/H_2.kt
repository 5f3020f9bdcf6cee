// Stand-in for foundation's remembered interaction source (R8 short name s0.H_2): g makes a new
// MutableInteractionSource and keeps it in the composer's current slot (the caller found it empty).
package s0

object H_2 {
    @JvmStatic
    fun g(composer: a1.k_2): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = w0.l_2()
        composer.real.updateRememberedValue(source)
        return source
    }
}
