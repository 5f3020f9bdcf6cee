// Stand-in for foundation-layout's ColumnScopeInstance (R8 short name y0.y_2): `a` is the real scope.
package y0

import androidx.compose.foundation.layout.ColumnScope

object y_2 {
    @JvmField val a: ColumnScope = LayoutAccess.column
}
