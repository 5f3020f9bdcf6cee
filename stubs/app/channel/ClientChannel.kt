// Stand-in for a gRPC-style managed channel (library internals under an invented name): its idle
// timer, delayed transport and shutdown flag; handleIdle() drains the delayed transport.
package app.channel

class ClientChannel(@JvmField val idleTracker: IdleTimer, @JvmField val delayedTransport: DelayedTransport) {
    @JvmField var shuttingDown: Boolean = false

    fun handleIdle() {
        idleTracker.stop()
        delayedTransport.drain()
    }

    companion object {
        @JvmField val SHUTDOWN_STATUS: app.rpc.CallStatus = app.rpc.CallStatus.UNAVAILABLE.withDescription("Channel shutdown invoked")
    }
}
