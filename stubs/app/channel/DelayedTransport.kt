// Stand-in for a gRPC-style delayed client transport (library internals under an invented name):
// holds the streams started before a real transport was there; drain() runs and clears them.
package app.channel

class DelayedTransport {
    @JvmField val pending: MutableList<Runnable> = ArrayList()

    fun drain() {
        val toRun = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        toRun.forEach { it.run() }
    }
}
