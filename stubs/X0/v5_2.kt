// Stand-in for material3's SwipeToDismissBoxState (R8 short name X0.v5_2): holds the real state;
// a() is its dismiss direction.
package X0

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

class v5_2(@JvmField val real: SwipeToDismissBoxState) {
    fun a(): SwipeToDismissBoxValue = real.dismissDirection
}
