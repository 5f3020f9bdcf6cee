/*
 * Tests two behaviours of ComposeBlockFunction as plain JUnit tests. The first is a daily clean-up
 * of a preferences store: it keeps only today's day keys inside string sets, drops sets left empty
 * and records the number of survivors under DailyTracker.countKey. The second turns sort orders
 * into ORDER BY terms. Each test builds its input in place and asserts on the changed preferences
 * or on the returned string.
 */
package app.workout.ui

import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import tracking.DailyTracker

class ComposeBlockFunctionTest {
    /**
     * Uses the same DailyTracker.dayKey as the code under test, so the entry expected to survive
     * matches that key's format.
     */
    private val today = DailyTracker.dayKey(System.currentTimeMillis())

    @Test
    fun dailyCleanUpKeepsOnlyTodaysEntriesAndCountsThem() {
        val seen = stringSetPreferencesKey("seen")
        val old = stringSetPreferencesKey("old")
        val name = stringPreferencesKey("name")
        // Two sets and one plain string. Only set members equal to today should survive, a set
        // left empty should disappear, and the non-set entry must come through unchanged.
        val prefs = mutablePreferencesOf(seen to setOf(today, "2001-01-01"), old to setOf("2001-01-01"), name to "kept")
        ComposeBlockFunction(DailyTracker()).invoke(m3.a_2(prefs))
        assertEquals(setOf(today), prefs[seen])
        assertFalse(prefs.contains(old))
        assertEquals("kept", prefs[name])
        // One entry is kept in total, so the stored count is 1.
        assertEquals(1L, prefs[DailyTracker.countKey])
    }

    @Test
    fun dailyCleanUpWithNothingKeptDropsTheCount() {
        val old = stringSetPreferencesKey("old")
        // A stale count of 3 is seeded to show that an empty result removes the key rather than
        // writing 0.
        val prefs = mutablePreferencesOf(old to setOf("2001-01-01"), DailyTracker.countKey to 3L)
        ComposeBlockFunction(7).invoke(m3.a_2(prefs))
        assertFalse(prefs.contains(old))
        assertNull(prefs[DailyTracker.countKey])
    }

    @Test
    fun sortOrdersBecomeOrderByTerms() {
        // Covers both input shapes. A SortOrder with false gives lowercase desc, while the map
        // with isAsc true gives uppercase ASC.
        assertEquals("day desc", ComposeBlockFunction(25).invoke(sorting.SortOrder("day", false)))
        assertEquals("name ASC", ComposeBlockFunction(26).invoke(mapOf("column" to "name", "isAsc" to true)))
    }
}
