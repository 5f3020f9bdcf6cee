// Stand-in for lifecycle-runtime-compose's LifecycleStartEffect disposal (invented name): removes
// the observer and runs the pending stop effect.
package app.effects

import a1.z_2
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import functions.Thunk
import kotlin.jvm.internal.Ref

class ObserverDisposable(val owner: LifecycleOwner, val observer: LifecycleObserver, val stateRef: Ref.ObjectRef<Any?>) : z_2 {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        (stateRef.element as? Thunk)?.invoke()
        stateRef.element = null
    }
}
