/*
 * One callback whose kind picks its job: kind 0 hides a graphics layer while the owner is busy,
 * and any other kind clears busy, notifies the listener and dispatches an openVoice leave. Both
 * kinds return Unit.
 */
package app.workout.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerOrBackdropCallback(val owner: WorkoutSessionState, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?) : Any? {
        when (kind) {
            0 -> {
                val control = p0 as GraphicsLayerScope
                control.alpha = if (owner.busy) 0f else 1f
            }
            else -> { val args = p0 as String?
                owner.busy = false
                owner.notifyListener()
                owner.dispatchLeave(
                    ActionType.openVoice,
                    if (args != null) mapOf(Pair("backdrop",args)) else emptyMap()
                )
            }
        }
        return Unit
    }
}
