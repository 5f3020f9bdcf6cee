package app.workout.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import u0.n2_2

// After the first down, keeps reading main-pass events until no pointer is pressed.
class MainResultsCollector : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(input: AwaitPointerEventScope) {
        val scope = K1.Q_2(input)
        // Suspends until the first down.
        n2_2.b(scope)
        // The loop ends on the first main-pass event where no pointer is pressed, so the release
        // event is the last one read.
        do {
            val event = scope.a(androidx.compose.ui.input.pointer.PointerEventPass.Main)
        } while ((event.a as Iterable<*>).any { (it as K1.w_2).d })
    }
}
