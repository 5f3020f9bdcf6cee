// Stand-in for a gRPC-style pending stream (library internals under an invented name).
package app.channel

fun interface PendingStream {
    fun start()
}
