// Stand-in for an R8 method-reference Runnable under an invented name: once its delay elapses it
// sets the flag its owner keeps in the context slot.
package core

import app.core.SharedResources
import java.util.concurrent.atomic.AtomicBoolean

class PendingRunnable(private val owner: SharedResources, private val kind: Int) : Runnable {
    override fun run() {
        (owner.context as AtomicBoolean).set(true)
    }
}
