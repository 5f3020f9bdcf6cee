// Stand-in for gRPC's ManagedChannel connectivity API under an invented name: the current state and
// one-shot state-change callbacks.
package grpcchannel

import grpcstate.LinkState

class ConnectionChannel {
    @JvmField val delegate = StateSource()
    private val waiting = ArrayList<Runnable>()

    /** Runs [callback] once the state differs from [source]. */
    @Synchronized
    fun onStateChange(source: LinkState, callback: Runnable) {
        if (delegate.currentState() != source) callback.run() else waiting.add(callback)
    }

    fun resetConnectBackoff() {
        setState(LinkState.IDLE)
    }

    fun setState(state: LinkState) {
        val toRun = synchronized(this) {
            delegate.state = state
            ArrayList(waiting).also { waiting.clear() }
        }
        toRun.forEach { it.run() }
    }

    class StateSource {
        @Volatile internal var state = LinkState.IDLE

        fun currentState(): LinkState = state
    }
}
