// Stand-in for Compose UI's AwaitPointerEventScope (R8 short name K1.Q_2): hands on to the real scope;
// a(pass) awaits the next pointer event. The compiled code calls it from outside the scope's restricted
// lambdas, so the real member is reached through its function reference.
package K1

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent

class Q_2(@JvmField val real: AwaitPointerEventScope) {
    suspend fun a(pass: PointerEventPass): n {
        val await: suspend AwaitPointerEventScope.(PointerEventPass) -> PointerEvent = AwaitPointerEventScope::awaitPointerEvent
        return n(await(real, pass))
    }
}
