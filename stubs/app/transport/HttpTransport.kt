// Stand-in for an OkHttp-style gRPC transport (library internals under an invented name): its serial
// executor and reader task, its lock, the stream limit, the pending streams and the errors it was given.
package app.transport

import java.util.concurrent.Executor

class HttpTransport(@JvmField val serialExecutor: Executor, @JvmField val readerTask: Runnable) {
    @JvmField val lock: Any = Any()
    @JvmField var maxConcurrentStreams: Int = 0
    @JvmField val activeStreams: MutableList<Runnable> = ArrayList()
    @JvmField val pendingStreams: java.util.ArrayDeque<Runnable> = java.util.ArrayDeque()
    @JvmField val errors: MutableList<Throwable> = ArrayList()

    fun startPendingStreams() {
        while (pendingStreams.isNotEmpty() && activeStreams.size < maxConcurrentStreams) {
            val stream = pendingStreams.poll()
            activeStreams.add(stream)
            stream.run()
        }
    }

    fun onException(error: Throwable) {
        errors.add(error)
    }
}
