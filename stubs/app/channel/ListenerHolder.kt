// Stand-in for a holder of a channel listener (library internals under an invented name).
package app.channel

class ListenerHolder(@JvmField val listener: Any?)
