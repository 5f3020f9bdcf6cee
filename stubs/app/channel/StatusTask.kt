// Stand-in for a gRPC-style task that hands a status to a subchannel (library internals under an
// invented name): run() shuts the subchannel's active transport down with the status.
package app.channel

class StatusTask(@JvmField val subchannel: Subchannel, @JvmField val status: app.rpc.CallStatus, @JvmField val kind: Int) : Runnable {
    override fun run() {
        subchannel.activeTransport?.shutdown(status)
    }
}
