// Stand-in for a gRPC-style channel state listener (library internals under an invented name).
package app.rpc

fun interface ChannelListener {
    fun onStateChanged()
}
