// Stand-in for foundation's LazyListScope (R8 short name A0.B_2): holds the real scope; `s` hands items on
// to it, the static `a(scope, key, content, defaults)` is item(key, content) (key at its default when
// bit 1 of [defaults] is set). Item content receives the real LazyItemScope (androidx.compose.foundation.lazy.LazyItemScope).
package A0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class B_2(@JvmField val real: LazyListScope) : m_2 {
    override fun s(count: Int, key: ((Any?) -> Any?)?, contentType: (Any?) -> Any?, itemContent: Any) {
        real.items(
            count,
            if (key != null) { index: Int -> key.invoke(index)!! } else null,
            { index: Int -> contentType.invoke(index) },
            k1.f_2.composable<@Composable LazyItemScope.(Int) -> Unit>(itemContent),
        )
    }

    companion object {
        @JvmStatic
        fun a(scope: B_2, key: Any?, content: Any, defaults: Int) {
            scope.real.item(if (defaults and 1 == 0) key else null, null, k1.f_2.composable<@Composable LazyItemScope.() -> Unit>(content))
        }

        /** items(count, key, itemContent) with the key at its default when bit 1 of [defaults] is set. */
        @JvmStatic
        fun b(scope: B_2, count: Int, key: ((Any?) -> Any?)?, content: Any, defaults: Int) {
            val itemKey = if (defaults and 2 == 0 && key != null) { index: Int -> key.invoke(index)!! } else null
            scope.real.items(count, itemKey, { null }, k1.f_2.composable<@Composable LazyItemScope.(Int) -> Unit>(content))
        }
    }
}
