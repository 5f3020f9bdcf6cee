// Stand-in for Guava's SequentialExecutor state (library internals under an invented name): the task
// queue (also its lock), the worker state (1 idle, 4 running) and how often a worker ran.
package app.executor

class SerialExecutor {
    @JvmField val queue: java.util.ArrayDeque<Runnable> = java.util.ArrayDeque()
    @JvmField var workerState: Int = 1
    @JvmField var workerRunCount: Long = 0L
}
