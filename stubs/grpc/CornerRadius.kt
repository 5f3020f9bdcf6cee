// Stand-in for Firestore's generated gRPC service holder under an invented name: the
// RunAggregationQuery method descriptor, made once.
package grpc

import rpc.MethodDescriptor

object CornerRadius {
    @JvmStatic
    @Volatile
    var aggregationMethod: MethodDescriptor? = null
}
