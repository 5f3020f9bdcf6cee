/*
 * Watches one press: it waits for a down change through n2_2.b and calls host.startObserve. It
 * then reads Main-pass events and calls host.endObserve once no matching pressed change remains.
 */
package app.ui

import u0.n2_2

class ObserveSelectionJob(val host: PageHost) : suspend (K1.Q_2) -> Unit {
    // Follows the first down pointer until no change with its id is pressed any more
    override suspend fun invoke(scope: K1.Q_2) {
        val down: K1.w_2 = n2_2.b(scope)
        val downTime = down.c
        host.startObserve()
        while (true) {
            val event: K1.n = scope.a(androidx.compose.ui.input.pointer.PointerEventPass.Main)
            val changes = event.a as List<*>
            var pressed = false
            for (i in 0 until changes.size) {
                val candidate = changes[i] as K1.w_2
                // A change keeps the loop going only when its a equals the first down's a and its
                // d is true; one match is enough.
                if (candidate.a == down.a && candidate.d) {
                    pressed = true
                    break
                }
            }
            if (!pressed) {
                host.endObserve()
                return
            }
        }
    }
}
