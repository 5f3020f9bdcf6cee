// Stand-in for a library executor that records when its last task started (library internals under an
// invented name).
package app.executor

class TimedExecutor {
    @JvmField var lastRunTime: Long = 0L
}
