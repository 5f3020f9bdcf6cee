// Stand-in for a gRPC-style delayed task (library internals under an invented name): its owner runs it.
package app.channel

class DelayedTask(@JvmField val owner: Owner) {
    fun interface Owner {
        fun runTask()
    }
}
