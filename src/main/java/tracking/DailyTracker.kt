package tracking

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Per-day entries kept in the preferences: a set holds a day's key while that day lasts. */
class DailyTracker {
    companion object {
        /** How many per-day sets the last clean-up kept. */
        val countKey = longPreferencesKey("daily_tracker_count")

        /** The key of the local day that [timeMillis] falls in, e.g. "2024-05-31". */
        fun dayKey(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))
    }
}
