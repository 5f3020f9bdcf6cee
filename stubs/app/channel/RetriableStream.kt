// Stand-in for a gRPC-style retriable stream (library internals under an invented name): whether it
// is closed, the call to resume, and commit(substream), which keeps the substream as the committed one.
package app.channel

class RetriableStream(@JvmField val pendingCall: PendingCall) {
    fun interface PendingCall {
        fun resume()
    }

    @JvmField var closed: Boolean = false
    @JvmField var committed: Any? = null

    fun commit(substream: Any?) {
        committed = substream
    }
}
