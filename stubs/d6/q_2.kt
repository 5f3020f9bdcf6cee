// Stand-in for WorkManager's WorkSpec under its shrunk name (R8 d6.q_2): the served work-runtime (2.9.1)
// has no trace tag, no backoff-on-system-interruptions flag and no network request, so this holds them
// beside the real WorkSpec it builds from the other columns.
package d6

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

class q_2(
    id: String,
    state: WorkInfo.State,
    workerClassName: String,
    inputMergerClassName: String,
    input: Data,
    output: Data,
    initialDelay: Long,
    intervalDuration: Long,
    flexDuration: Long,
    @JvmField val constraints: V5.d_2,
    runAttemptCount: Int,
    backoffPolicy: BackoffPolicy,
    backoffDelayDuration: Long,
    lastEnqueueTime: Long,
    minimumRetentionDuration: Long,
    scheduleRequestedAt: Long,
    expedited: Boolean,
    outOfQuotaPolicy: OutOfQuotaPolicy,
    periodCount: Int,
    generation: Int,
    nextScheduleTimeOverride: Long,
    nextScheduleTimeOverrideGeneration: Int,
    stopReason: Int,
    @JvmField val traceTag: String?,
    @JvmField val backoffOnSystemInterruptions: Boolean?,
) {
    @JvmField
    val real = WorkSpec(
        id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration,
        flexDuration, constraints.real, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
        minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation,
        nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
    )
}
