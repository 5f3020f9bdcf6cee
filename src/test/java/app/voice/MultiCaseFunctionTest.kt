/*
 * Runs MultiCaseFunction's kind 7 over a fake database read and its kind 6 over a recording
 * continuation. Rows plays a prepared statement: step walks a list of maps, the getters look cells
 * up by column name, and the bound long and the close are kept for the asserts. connection wraps
 * that statement in a connection that hands it out for any SQL and passes it to x5.a_2. row fills
 * every column with a default so each test states only what it changes.
 */
package app.voice

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Data
import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The work-spec read (kind 7) and the frame awaiter's resume (kind 6) of the merged bodies. */
@RunWith(RobolectricTestRunner::class)
class MultiCaseFunctionTest {
    /**
     * The full column set the rows are served under; one test removes stop_reason from it to make
     * the read fail.
     */
    private val columns = listOf(
        "id", "state", "worker_class_name", "input_merger_class_name", "input", "output", "initial_delay",
        "interval_duration", "flex_duration", "run_attempt_count", "backoff_policy", "backoff_delay_duration",
        "last_enqueue_time", "minimum_retention_duration", "schedule_requested_at", "run_in_foreground",
        "out_of_quota_policy", "period_count", "generation", "next_schedule_time_override",
        "next_schedule_time_override_generation", "stop_reason", "trace_tag", "backoff_on_system_interruptions",
        "required_network_type", "required_network_request", "requires_charging", "requires_device_idle",
        "requires_battery_not_low", "requires_storage_not_low", "trigger_content_update_delay",
        "trigger_max_content_delay", "content_uri_triggers",
    )

    /** Rows served by name the way a prepared statement does; records the bound value and the close. */
    private inner class Rows(private val columnNames: List<String>, private val rows: List<Map<String, Any?>>) : SQLiteStatement {
        // The last value given to bindLong, compared with the second constructor argument.
        var bound: Long? = null
        var closed = false
        // Starts before the first row; step advances it and reports whether a row exists there, so
        // an empty list gives false at once.
        private var row = -1

        // Looks the cell up by the column's name, so the map's own order does not matter, and a
        // name the map lacks gives null.
        private fun cell(index: Int): Any? = rows[row][columnNames[index]]

        override fun bindLong(index: Int, value: Long) { bound = value }
        override fun step(): Boolean = ++row < rows.size
        // Numeric cells are stored as Long by row, so Number covers them; a null cell here throws.
        override fun getLong(index: Int): Long = (cell(index) as Number).toLong()
        override fun getText(index: Int): String = cell(index) as String
        override fun getBlob(index: Int): ByteArray = cell(index) as ByteArray
        override fun isNull(index: Int): Boolean = cell(index) == null
        override fun getColumnCount(): Int = columnNames.size
        override fun getColumnName(index: Int): String = columnNames[index]
        override fun close() { closed = true }
        // These binds and getters throw, so any use of them fails the test.
        override fun bindBlob(index: Int, value: ByteArray) = throw UnsupportedOperationException()
        override fun bindDouble(index: Int, value: Double) = throw UnsupportedOperationException()
        override fun bindText(index: Int, value: String) = throw UnsupportedOperationException()
        override fun bindNull(index: Int) = throw UnsupportedOperationException()
        override fun getDouble(index: Int): Double = throw UnsupportedOperationException()
        override fun getColumnType(index: Int): Int = throw UnsupportedOperationException()
        override fun reset() {}
        override fun clearBindings() {}
    }

    private fun connection(statement: Rows) = x5.a_2(object : SQLiteConnection {
        override fun prepare(sql: String): SQLiteStatement = statement
        override fun close() {}
    })

    /**
     * Every column starts at 0L. The text and blob cells are then filled, trace_tag and
     * backoff_on_system_interruptions start null, and changes are applied last, so a pair
     * overrides the default for its key.
     */
    private fun row(id: String, vararg changes: Pair<String, Any?>): Map<String, Any?> {
        val empty = Data.toByteArrayInternal(Data.EMPTY)
        val values = columns.associateWith<String, Any?> { 0L }.toMutableMap()
        values += mapOf(
            "id" to id, "worker_class_name" to "app.Worker", "input_merger_class_name" to "app.Merger",
            "input" to empty, "output" to empty, "required_network_request" to ByteArray(0),
            "content_uri_triggers" to ByteArray(0), "trace_tag" to null, "backoff_on_system_interruptions" to null,
        )
        values += changes
        return values
    }

    @Test
    fun eachRowBecomesAWorkSpecWithItsNullableTagAndFlags() {
        val rows = Rows(
            columns,
            listOf(
                row("a", "state" to 2L, "trace_tag" to "sync", "backoff_on_system_interruptions" to 0L, "requires_charging" to 3L),
                row("b", "state" to 5L, "backoff_on_system_interruptions" to 7L, "run_in_foreground" to 1L),
            ),
        )
        @Suppress("UNCHECKED_CAST")
        val specs = MultiCaseFunction(7, 1_000L).invoke(connection(rows)) as List<d6.q_2>

        assertEquals(1_000L, rows.bound)
        assertTrue(rows.closed)
        assertEquals(listOf("a", "b"), specs.map { it.real.id })
        // State codes 2 and 5 are the ordinals of SUCCEEDED and CANCELLED in WorkInfo.State.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED), specs.map { it.real.state })
        assertEquals(listOf("sync", null), specs.map { it.traceTag })
        // Flag 0 reads as false and 7 as true, so any nonzero value counts as set.
        assertEquals(listOf(false, true), specs.map { it.backoffOnSystemInterruptions })
        // requires_charging 3 reads as true; the default 0 reads as false.
        assertEquals(listOf(true, false), specs.map { it.real.constraints.requiresCharging() })
        // run_in_foreground 1 makes the spec expedited.
        assertEquals(listOf(false, true), specs.map { it.real.expedited })
        // An empty network request blob leaves the spec with no network request.
        assertNull(specs[0].constraints.networkRequest)
    }

    @Test
    fun aMissingColumnFailsTheReadAndStillClosesTheStatement() {
        // Without stop_reason among the names, the read throws IllegalArgumentException, and the
        // statement must be closed anyway.
        val rows = Rows(columns - "stop_reason", listOf(row("a")))
        assertThrows(IllegalArgumentException::class.java) { MultiCaseFunction(7, 0L).invoke(connection(rows)) }
        assertTrue(rows.closed)
    }

    @Test
    fun aFrameBlockThatThrowsResumesItsAwaiterWithTheFailure() {
        // Records every resumption, so a missing or repeated resume shows in the count.
        val results = mutableListOf<Result<Any?>>()
        val continuation = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { results += result }
        }
        // The 16 given to kind 6 reaches the block, so 16 * 2 = 32 comes back as a success.
        MultiCaseFunction(6, 16L).invoke(a1.b_2({ frame -> frame * 2 }, continuation))
        // A throwing block resumes the awaiter with that exception instead of letting it escape.
        MultiCaseFunction(6, 16L).invoke(a1.b_2({ throw IllegalStateException("frame") }, continuation))
        // A null block resumes nothing, which is why only two results are expected.
        MultiCaseFunction(6, 16L).invoke(a1.b_2(null, continuation))

        assertEquals(2, results.size)
        assertEquals(32L, results[0].getOrNull())
        assertEquals("frame", results[1].exceptionOrNull()?.message)
    }
}
