// Stand-in for a compiled-form lambda of Compose foundation's text field (R8 short name B0.j_2; library
// internals): kind 18 gives the selection magnifier's centre for the magnifier size its state holds.
package B0

import androidx.compose.runtime.MutableState

class j_2(private val kind: Int, private val manager: Any?, private val size: Any?) : Function0<Any?> {
    override fun invoke(): Any? = (manager as T0.n0_2).magnifierCenter((size as MutableState<Any?>).value)
}
