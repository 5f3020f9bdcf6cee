// Stand-in for gRPC's Android channel wrapper (library internals under an invented name): network
// callbacks wake its channel.
package app.workers

class WorkerHolder(val session: Session) {
    fun interface Session {
        /** Leaves idle so the next call reconnects on the current network. */
        fun resume()
    }
}
