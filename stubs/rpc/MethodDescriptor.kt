// Stand-in for gRPC's MethodDescriptor and its builder under an invented name.
package rpc

import protolite.ProtoMarshaller
import rpctypes.MethodType

class MethodDescriptor(
    val type: MethodType?,
    val fullMethodName: String?,
    val sampled: Boolean,
    val requestMarshaller: ProtoMarshaller?,
    val responseMarshaller: ProtoMarshaller?,
) {
    class Builder {
        var type: MethodType? = null
        var fullMethodName: String? = null
        var sampled: Boolean = false
        var requestMarshaller: ProtoMarshaller? = null
        var responseMarshaller: ProtoMarshaller? = null

        /**
         * Accepts nulls; gRPC's build() throws when type, name or a marshaller is missing.
         */
        fun build() = MethodDescriptor(type, fullMethodName, sampled, requestMarshaller, responseMarshaller)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun generateFullMethodName(service: String, method: String) = "$service/$method"
    }
}
