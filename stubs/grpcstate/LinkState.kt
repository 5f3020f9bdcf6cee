// Stand-in for gRPC's ConnectivityState under an invented name.
package grpcstate

enum class LinkState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }
