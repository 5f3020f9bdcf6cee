// Stand-in for a gRPC-style retry scheduler (library internals under an invented name): the scheduled
// attempt, the backoff stopwatch, and scheduleNext(), which runs the next attempt on its executor.
package app.channel

import com.google.common.base.Stopwatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class RetryScheduler(
    @JvmField val executor: ScheduledExecutorService,
    @JvmField val attempt: Runnable,
    @JvmField val delayMillis: Long,
) {
    @JvmField val backoff: Stopwatch = Stopwatch.createUnstarted()
    @JvmField var scheduledFuture: ScheduledFuture<*>? = null

    fun scheduleNext() {
        scheduledFuture = executor.schedule(attempt, delayMillis, TimeUnit.MILLISECONDS)
    }
}
