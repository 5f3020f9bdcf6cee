// Stand-in for Compose's RecomposeScope as ScopeUpdateScope (R8 short name a1.w0_2): setting `d` hands
// the compiled-form restart block (composer, changed) to the real updateScope, giving it the real
// composer wrapped as a1.H_2.
package a1

import androidx.compose.runtime.ScopeUpdateScope

class w0_2(@JvmField val real: ScopeUpdateScope) {
    var d: Function2<Any?, Any?, Any?>? = null
        set(block) {
            field = block
            if (block != null) {
                real.updateScope { composer, changed -> block.invoke(H_2(composer), changed) }
            }
        }
}
