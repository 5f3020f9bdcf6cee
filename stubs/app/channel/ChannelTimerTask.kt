// Stand-in for a gRPC-style channel timer task (library internals under an invented name).
package app.channel

class ChannelTimerTask(@JvmField val channel: ClientChannel)
