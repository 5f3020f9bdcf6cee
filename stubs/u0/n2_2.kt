// Stand-in for Compose foundation's TapGestureDetector (R8 short name u0.n2_2): b is awaitFirstDown with
// its defaults (unconsumed downs, main pass).
package u0

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

object n2_2 {
    @JvmStatic
    suspend fun b(scope: K1.Q_2): K1.w_2 {
        val firstDown: suspend AwaitPointerEventScope.(Boolean, PointerEventPass) -> PointerInputChange =
            AwaitPointerEventScope::awaitFirstDown
        return K1.w_2(firstDown(scope.real, true, PointerEventPass.Main))
    }
}
