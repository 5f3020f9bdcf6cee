// Stand-in for a gRPC-style call status (library internals under an invented name): a code and an
// optional description; withDescription gives a copy with the new description.
package app.rpc

class CallStatus(@JvmField val code: String, @JvmField val description: String? = null) {
    fun withDescription(description: String?): CallStatus = CallStatus(code, description)

    override fun toString(): String = if (description == null) code else "$code: $description"

    companion object {
        @JvmField val OK = CallStatus("OK")
        @JvmField val UNAVAILABLE = CallStatus("UNAVAILABLE")
    }
}
