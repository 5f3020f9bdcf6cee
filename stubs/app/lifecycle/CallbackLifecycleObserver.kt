// Stand-in for lifecycle-runtime-compose's LifecycleStartEffect observer (invented name). Kind 1:
// on start runs the effect and keeps what it returns in [stateRef]; on stop runs that (a Thunk).
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.observed.ObservedTarget
import functions.Thunk
import kotlin.jvm.internal.Ref

class CallbackLifecycleObserver(
    val kind: Int,
    val stateRef: Ref.ObjectRef<Any?>,
    val target: ObservedTarget,
    val callback: (Any?) -> Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> stateRef.element = callback(target)
            Lifecycle.Event.ON_STOP -> {
                (stateRef.element as? Thunk)?.invoke()
                stateRef.element = null
            }
            else -> Unit
        }
    }
}
