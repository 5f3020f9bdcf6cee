// Stand-in for Compose foundation's tap gesture detector (R8 short name u0.n2_2): `d` is
// detectTapGestures in its defaults form (mask bits 1, 2, 4: onDoubleTap, onLongPress, onPress left
// out), handing each position on boxed as w1.b_2, also in the compiled form that passes the caller's
// continuation; `b` is awaitFirstDown with its defaults (unconsumed
// downs, main pass).
package u0

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object n2_2 {
    private fun boxed(offset: Offset) =
        w1.b_2((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL))

    @JvmStatic
    suspend fun d(
        scope: PointerInputScope,
        onDoubleTap: kotlin.jvm.functions.Function1<Any?, Unit>?,
        onLongPress: kotlin.jvm.functions.Function1<Any?, Unit>?,
        onTap: kotlin.jvm.functions.Function1<Any?, Unit>?,
        defaults: Int,
    ) {
        scope.detectTapGestures(
            onDoubleTap = if (defaults and 1 != 0 || onDoubleTap == null) null else { o -> onDoubleTap(boxed(o)) },
            onLongPress = if (defaults and 2 != 0 || onLongPress == null) null else { o -> onLongPress(boxed(o)) },
            onTap = onTap?.let { f -> { o: Offset -> f(boxed(o)) } },
        )
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(scope: PointerInputScope, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, continuation: kotlin.coroutines.Continuation<*>, defaults: Int): Any? {
        val taps: suspend () -> Unit = {
            d(scope, onDoubleTap as kotlin.jvm.functions.Function1<Any?, Unit>?, onLongPress as kotlin.jvm.functions.Function1<Any?, Unit>?,
                onTap as kotlin.jvm.functions.Function1<Any?, Unit>?, defaults)
        }
        return (taps as (kotlin.coroutines.Continuation<Unit>) -> Any?)(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    @JvmStatic
    suspend fun b(scope: K1.Q_2): K1.w_2 {
        val firstDown: suspend AwaitPointerEventScope.(Boolean, PointerEventPass) -> PointerInputChange =
            AwaitPointerEventScope::awaitFirstDown
        return K1.w_2(firstDown(scope.real, true, PointerEventPass.Main))
    }
}
