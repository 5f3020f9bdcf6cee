// Stand-in for gRPC's MethodDescriptor.MethodType under an invented name.
package rpctypes

enum class MethodType { UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING, UNKNOWN }
