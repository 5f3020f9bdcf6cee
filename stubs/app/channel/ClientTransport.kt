// Stand-in for a gRPC-style client transport (library internals under an invented name): shut down
// with a status.
package app.channel

fun interface ClientTransport {
    fun shutdown(status: app.rpc.CallStatus)
}
