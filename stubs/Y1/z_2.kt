// Stand-in for Compose's SemanticsPropertyReceiver (R8 short name Y1.z_2): a(key, value) hands on to set.
package Y1

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class z_2(@JvmField val real: SemanticsPropertyReceiver) {
    @Suppress("UNCHECKED_CAST")
    fun a(key: SemanticsPropertyKey<*>, value: Any?) {
        real[key as SemanticsPropertyKey<Any?>] = value
    }
}
