// Stand-in for gRPC's Status under an invented name.
package rpc

class CallStatus(val code: Int, val description: String?)
