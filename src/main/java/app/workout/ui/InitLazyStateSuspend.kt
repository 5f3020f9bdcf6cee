package app.workout.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import u0.n2_2

/** Runs the pointer gesture detector for [lazyState] on [receiver]. */
suspend fun initLazyStateSuspend(receiver: PointerInputScope, lazyState: v1.m_2) {
    n2_2.d(
        receiver,
        null,
        null,
        KeyboardActionHandler(lazyState, 1),
        7,
    )
}
