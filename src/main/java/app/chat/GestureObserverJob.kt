/*
 * Creates one DragTracker and four callbacks, three of which receive it, then hands them to
 * u0.j_2.k on this pointer-input scope. The tracker is made per call, so its state never outlives
 * this job.
 */
package app.chat

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.drag.DragTracker
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun androidx.compose.ui.input.pointer.PointerInputScope.GestureObserverJob(isAnimating: MutableState<Boolean>, offset: MutableFloatState, viewport: MutableFloatState) {
    // Shared by the callbacks below
    val gestureTracker = DragTracker()
    val composeCallback = stopDragging(gestureTracker, isAnimating)
    val dragFilter = PanelClickAction(23, gestureTracker, offset, isAnimating)
    val dispatchTrigger = InboxCloseAction(isAnimating, 25)
    val offsetSetter = C0.P_2(27, gestureTracker, viewport)
    // Returns that call's result directly, or suspends until it resumes the continuation.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        u0.j_2.k(this, u0.g0_2(composeCallback, offsetSetter, dragFilter, dispatchTrigger, null), continuation)
    }
}
