/*
 * Records two requests, runs UiAction(2) and checks that all eight usage counters read 0,
 * ghRateRemaining keeps its value and a later request counts from zero.
 */
package app.actions

import app.github.GitApiUtils
import app.github.RequestKind
import app.screenshot.AppEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings' GitHub usage counters and their reset. */
@RunWith(RobolectricTestRunner::class)
class UiActionTest {
    @Test
    fun resetSetsTheCountersToZeroKeepsTheRateLimitAndTheNextRequestCountsAgain() {
        AppEnv.appContext = RuntimeEnvironment.getApplication()
        // Clearing first keeps other tests' values out; 4990 is what the reset must leave.
        AppEnv.prefs().edit().clear().putInt("ghRateRemaining", 4990).commit()
        GitApiUtils.recordRequest(false, RequestKind.READ, 100L)
        GitApiUtils.recordRequest(true, RequestKind.TREE, 200L)
        val prefs = AppEnv.prefs()
        // Two requests give total 2, and ghReqSince holds 100, the first request's time, not 200.
        assertEquals(listOf(2L, 1L, 1L, 100L), listOf(prefs.getLong("ghReqTotal", -1), prefs.getLong("ghReqBilled", -1), prefs.getLong("ghReadBilled", -1), prefs.getLong("ghReqSince", -1)))

        UiAction(2).invoke()
        assertEquals(List(8) { 0L }, listOf("ghReqTotal", "ghReqBilled", "ghReqSince", "ghTreeBilled", "ghReadBilled", "ghWriteBilled", "ghBlobHit", "ghBlobMiss").map { prefs.getLong(it, -1) })
        assertEquals(4990, prefs.getInt("ghRateRemaining", -1))

        GitApiUtils.recordRequest(false, RequestKind.WRITE, 300L)
        // One WRITE after the reset gives 1, and ghReqSince takes its time, 300.
        assertEquals(listOf(1L, 1L, 300L), listOf(prefs.getLong("ghReqTotal", -1), prefs.getLong("ghWriteBilled", -1), prefs.getLong("ghReqSince", -1)))
    }
}
