@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for Compose's Constraints (R8 short name n2.a_2) as compiled code boxes it: the packed value (a);
// the static `a` is Constraints.copy in its synthetic default-argument form (bit i of the mask keeps the
// i-th bound of the given constraints).
package n2

import androidx.compose.ui.unit.Constraints

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val given = Constraints(constraints)
            return given.copy(
                if (mask and 1 != 0) given.minWidth else minWidth,
                if (mask and 2 != 0) given.maxWidth else maxWidth,
                if (mask and 4 != 0) given.minHeight else minHeight,
                if (mask and 8 != 0) given.maxHeight else maxHeight,
            ).value
        }
    }
}
