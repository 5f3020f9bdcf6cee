/*
 * Holds sixteen numbered one-argument bodies plus a fallback in a single function object. The
 * constructor fixes caseId and a Long value. Each invoke casts its argument to the type the chosen
 * case expects and uses value as that case's constant. The cases cover a comparison, failure
 * logging, geometry computed from a scope's size, a semantics entry, resuming a waiting
 * continuation, a work-table query and forwarding to helpers. Any other caseId stores value in a
 * MutableStore. The fields are never written, so one instance can be invoked any number of times.
 */
package app.voice

import C0.n0_2
import I0.S_2
import T0.P_2
import T0.Q_2
import android.content.Context
import android.util.Log
import androidx.compose.ui.geometry.Offset
import app.cache.StampCache
import app.store.MutableStore
import app.workout.ui.drawArrowHead
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import java.util.ArrayList

// Several single-argument function bodies sharing one class; caseId picks the body.
class MultiCaseFunction(val caseId: Int, val value: Long) : (Any?) -> Any? {
    /**
     * Branches once on caseId and returns that case's result: Unit-only cases return Unit and the
     * fallback returns null. A cast with as throws ClassCastException when input is not the type
     * the case needs, so every caller must pair each caseId with the matching argument type.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            // True when the pair's second element, widened to Long, is below value. For example,
            // with value 10 the pair (x, 9) gives true and (x, 10) gives false.
            0 -> return ((input as Pair<*, *>).second as Number).toLong() < value
            1 -> {
                // Cases 1 and 4 run the same body. A failed Result logs value as the identifier, a
                // successful one is ignored, and Unit is returned either way.
                if ((input as Result<*>).isFailure) {
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + value)
                }
                return Unit
            }
            2 -> {
                val cacheScope = input as u1.c_2
                // Takes the upper 32 bits of the packed Long from d(), reads them as a Float's raw
                // bits and halves the result. For example, the bits of 40.0f give 20.0f.
                val halfWidth = Float.fromBits((cacheScope.a.d() shr 32).toInt()) / 2.0f
                val content = W5.v_2.q(cacheScope, halfWidth)
                val colorFilter = x1.k_2(5, value)
                return cacheScope.a(n0_2(halfWidth, content, colorFilter, 1))
            }
            3 -> {
                val receiver = input as Y1.z_2
                val key: androidx.compose.ui.semantics.SemanticsPropertyKey<*> = Q_2.c
                receiver.a(key, P_2(S_2.Cursor, value, T0.O_2.Middle, true))
                return Unit
            }
            4 -> {
                if ((input as Result<*>).isFailure) {
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + value)
                }
                return Unit
            }
            // Ignores input and returns value itself.
            5 -> return value
            6 -> {
                val request = input as a1.b_2
                val block = request.b
                // Both the block and the continuation must be present. If either is null, nothing
                // runs and Unit is still returned.
                if ((block != null)) {
                    val continuation = request.a
                    if ((continuation != null)) {
                        // Any Throwable from the block is captured as a failed Result instead of
                        // escaping. The continuation is resumed either with the block's return
                        // value for value or with the exception.
                        val result = try {
                            Result.success(block.invoke(value))
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        continuation.resumeWith(result)
                    }
                }
                return Unit
            }
            7 -> {
                val connection = input as x5.a_2
                // Selects rows whose last_enqueue_time is at least value and whose state is in the
                // listed set, newest first. Value is bound to the single placeholder before any
                // row is read.
                val statement = connection.n0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                val workSpecs = ArrayList<d6.q_2>()
                // The finally block closes the statement even when binding, column lookup or row
                // mapping throws. The exception then propagates and no partial list is returned.
                try {
                    statement.d(1, value)
                    // Each column position is looked up by name once, before the loop, and reused
                    // for every row. The mapping therefore does not depend on the column order
                    // that SELECT * returns.
                    val idIndex = V5.J_2.w(statement, "id")
                    val stateIndex = V5.J_2.w(statement, "state")
                    val workerClassNameIndex = V5.J_2.w(statement, "worker_class_name")
                    val inputMergerClassNameIndex = V5.J_2.w(statement, "input_merger_class_name")
                    val inputIndex = V5.J_2.w(statement, "input")
                    val outputIndex = V5.J_2.w(statement, "output")
                    val initialDelayIndex = V5.J_2.w(statement, "initial_delay")
                    val intervalDurationIndex = V5.J_2.w(statement, "interval_duration")
                    val flexDurationIndex = V5.J_2.w(statement, "flex_duration")
                    val runAttemptCountIndex = V5.J_2.w(statement, "run_attempt_count")
                    val backoffPolicyIndex = V5.J_2.w(statement, "backoff_policy")
                    val backoffDelayDurationIndex = V5.J_2.w(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = V5.J_2.w(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = V5.J_2.w(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = V5.J_2.w(statement, "schedule_requested_at")
                    val runInForegroundIndex = V5.J_2.w(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = V5.J_2.w(statement, "out_of_quota_policy")
                    val periodCountIndex = V5.J_2.w(statement, "period_count")
                    val generationIndex = V5.J_2.w(statement, "generation")
                    val nextScheduleTimeOverrideIndex = V5.J_2.w(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex = V5.J_2.w(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = V5.J_2.w(statement, "stop_reason")
                    val traceTagIndex = V5.J_2.w(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex = V5.J_2.w(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = V5.J_2.w(statement, "required_network_type")
                    val requiredNetworkRequestIndex = V5.J_2.w(statement, "required_network_request")
                    val requiresChargingIndex = V5.J_2.w(statement, "requires_charging")
                    val requiresDeviceIdleIndex = V5.J_2.w(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = V5.J_2.w(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = V5.J_2.w(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = V5.J_2.w(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = V5.J_2.w(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = V5.J_2.w(statement, "content_uri_triggers")
                    // Builds one record per pass while h0() returns true. If it returns false at
                    // once, the empty list is returned.
                    while (statement.h0()) {
                        val id = statement.P(idIndex)
                        // Integer columns such as state, backoff_policy and out_of_quota_policy
                        // are read as Long, narrowed to Int and passed through converters on b_2
                        // before use.
                        val state = android.support.v4.media.session.b_2.C(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.P(workerClassNameIndex)
                        val inputMergerClassName = statement.P(inputMergerClassNameIndex)
                        val blob = statement.getBlob(inputIndex)
                        val inputData = D2.e_2.H(blob)
                        val outputData = D2.e_2.H(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = android.support.v4.media.session.b_2.z(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt()
                        val outOfQuotaPolicy = android.support.v4.media.session.b_2.B(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // null-checked here, so a NULL in them stays null.
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.P(traceTagIndex)
                        val backoffOnSystemInterruptionsValue = if (statement.isNull(backoffOnSystemInterruptionsIndex)) null else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        // Maps the nullable integer to a nullable Boolean: null stays null, 0
                        // becomes false, and any other value, such as 1 or 2, becomes true.
                        val backoffOnSystemInterruptions = if ((backoffOnSystemInterruptionsValue == null)) null else !(backoffOnSystemInterruptionsValue == 0)
                        val networkType = android.support.v4.media.session.b_2.A(statement.getLong(requiredNetworkTypeIndex).toInt())
                        val networkRequest = android.support.v4.media.session.b_2.T(statement.getBlob(requiredNetworkRequestIndex))
                        // The four requires_ flags use the same nonzero test without a null check,
                        // so 0 gives false and 1 gives true.
                        val requiresCharging = !(statement.getLong(requiresChargingIndex).toInt() == 0)
                        val requiresDeviceIdle = !(statement.getLong(requiresDeviceIdleIndex).toInt() == 0)
                        val requiresBatteryNotLow = !(statement.getLong(requiresBatteryNotLowIndex).toInt() == 0)
                        val requiresStorageNotLow = !(statement.getLong(requiresStorageNotLowIndex).toInt() == 0)
                        // Constraint columns are grouped into a nested V5.d_2, and the rest go
                        // positionally into d6.q_2, so argument order must match that constructor
                        // exactly.
                        workSpecs.add(d6.q_2(

                            id, state, workerClassName, inputMergerClassName, inputData, outputData, initialDelay, intervalDuration, flexDuration,

                            V5.d_2(

                                networkRequest,

                                networkType,

                                requiresCharging,

                                requiresDeviceIdle,

                                requiresBatteryNotLow,

                                requiresStorageNotLow,

                                statement.getLong(triggerContentUpdateDelayIndex),

                                statement.getLong(triggerMaxContentDelayIndex),

                                android.support.v4.media.session.b_2.i(statement.getBlob(contentUriTriggersIndex)),
                            ),

                            runAttemptCount,

                            backoffPolicy,

                            backoffDelayDuration,

                            lastEnqueueTime,

                            minimumRetentionDuration,

                            scheduleRequestedAt,

                            runInForeground != 0,

                            outOfQuotaPolicy,

                            periodCount,

                            generation,

                            nextScheduleTimeOverride,

                            nextScheduleTimeOverrideGeneration,

                            stopReason,

                            traceTag,

                            backoffOnSystemInterruptions,
                        ))
                    }
                } finally {
                    statement.close()
                }
                return workSpecs
            }
            // Cases 8 to 12 forward value and the cast input to helper functions and return
            // whatever those return.
            8 -> return AvatarIconKt.h(value, input as z1.e_2)
            9 -> return HelpCenterLoadingScreenKt.c(value, input as Context)
            10 -> return TeamPresenceComponentKt.b(value, input as u1.c_2)
            11 -> return TeamPresenceComponentKt.a(value, input as q1.q_2)
            12 -> return TextBlockKt.g(value, input as z1.e_2)
            13 -> {
                val scope = input as z1.e_2
                val size = scope.d()
                // Start and end sit at 12% and 88% of the two size components. For example,
                // components 100 and 50 give start (12, 6) and end (88, 44).
                val start = He.h_2.c((w1.e_2.d(size) * 0.12f), (w1.e_2.b(size) * 0.12f))
                val end = He.h_2.c((w1.e_2.d(size) * 0.88f), (w1.e_2.b(size) * 0.88f))
                val strokeWidth = scope.i0(2.0f)
                z1.e_2.D(scope, value, start, end, strokeWidth, 1, 480)
                return Unit
            }
            14 -> {
                val scope = input as z1.e_2
                val size = scope.d()
                val width = w1.e_2.d(size)
                val height = w1.e_2.b(size)
                val path = x1.j_2.a()
                // The four points are fractions of width and height, so the shape scales with the
                // size. With width 100 and height 50 they are (2, 21), (98, 1), (62, 49) and (46,
                // 28), and e() follows the last one.
                path.i((width * 0.02f), (height * 0.42f))
                path.h((width * 0.98f), (height * 0.02f))
                path.h((width * 0.62f), (height * 0.98f))
                path.h((width * 0.46f), (height * 0.56f))
                path.e()
                z1.e_2.k(scope, path, value, null, null, 60)
                return Unit
            }
            15 -> {
                val scope = input as z1.e_2
                val strokeWidth = scope.i0(2.2f)
                // The inset is 14% of the width and is subtracted twice from both dimensions. For
                // example, width 100 and height 80 give inset 14, an arc box of 72 by 52 and a
                // top-left of (14, 14).
                val inset = (w1.e_2.d(scope.d()) * 0.14f)
                val width = w1.e_2.d(scope.d())
                val doubleInset = inset * 2f
                val arcSize = Ta.a_2.c(width - doubleInset, w1.e_2.b(scope.d()) - doubleInset)
                val topLeft = He.h_2.c(inset, inset)
                val stroke = z1.i_2(strokeWidth, 0.0f, 1, 0, 26)
                // The two calls differ only in their first float argument, 200.0f versus 20.0f,
                // and each gets its own z1.i_2 built from identical arguments.
                z1.e_2.u(scope, value, 200.0f, 130.0f, topLeft, arcSize, stroke, 832)
                z1.e_2.u(scope, value, 20.0f, 130.0f, topLeft, arcSize, z1.i_2(strokeWidth, 0.0f, 1, 0, 26), 832)
                // The radius is half the arc box width and the centre is taken from the full size,
                // giving 36 and (50, 40) for the sizes above. The two arrow heads use 330 and 150
                // with opposite signs in the last argument.
                val radius = w1.e_2.d(arcSize) / 2f
                val center = He.h_2.c(w1.e_2.d(scope.d()) / 2f, w1.e_2.b(scope.d()) / 2f)
                scope.real.drawArrowHead(Offset(center), radius, x1.r_2.real(value), 330.0f, -1.0f)
                scope.real.drawArrowHead(Offset(center), radius, x1.r_2.real(value), 150.0f, 1.0f)
                return Unit
            }
            else -> {
                (input as MutableStore).put(StampCache.GLOBAL_KEY, value)
                // Any caseId outside 0 to 15 lands here: value is put under StampCache.GLOBAL_KEY
                // and null is returned instead of Unit.
                return null
            }
        }
    }
}
