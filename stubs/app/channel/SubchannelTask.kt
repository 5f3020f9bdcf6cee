// Stand-in for a gRPC-style task that holds a subchannel (library internals under an invented name).
package app.channel

class SubchannelTask(@JvmField val subchannel: Any?)
