// Stand-in for a gRPC-style channel idle timer (library internals under an invented name).
package app.channel

class IdleTimer {
    @JvmField var running: Boolean = false

    fun stop() {
        running = false
    }
}
