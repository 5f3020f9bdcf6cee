// Stand-in for Compose's rememberComposableLambda (R8 short name k1.g_2.e): the real ComposableLambda,
// remembered at this place of the composition with the compiled-form block handed on to it, held in
// a k1.f_2 that is remembered with it.
package k1

import a1.k_2
import androidx.compose.runtime.internal.composableLambda

object g_2 {
    @JvmStatic
    fun e(key: Int, composer: k_2, block: Any): f_2 {
        val real = composer.real
        real.startReplaceGroup(key)
        val lambda = composableLambda(real, key, true, f_2.real(block))
        var wrapper = real.rememberedValue()
        if (wrapper !is f_2 || wrapper.lambda !== lambda) {
            wrapper = f_2(lambda, f_2.arityOf(block))
            real.updateRememberedValue(wrapper)
        }
        real.endReplaceGroup()
        return wrapper
    }
}
