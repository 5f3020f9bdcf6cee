// Stand-in for a gRPC-style subchannel handle (library internals under an invented name).
package app.channel

class SubchannelHandle(@JvmField val subchannel: Subchannel)
