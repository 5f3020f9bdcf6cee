// Stand-in for material3's calendar model (its internal CalendarModel and CalendarDate): parses a
// date in UTC with a strict pattern.
package app.internal

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Parses text strictly in UTC into a year, a one-based month, a day and millis; text that does not
 * match the pattern gives null.
 */
class CalendarDate(val year: Int, val month: Int, val dayOfMonth: Int, val utcTimeMillis: Long)

class CalendarProvider {
    fun parse(date: String, pattern: String, locale: Locale): CalendarDate? {
        val utc = TimeZone.getTimeZone("UTC")
        val format = SimpleDateFormat(pattern, locale)
        format.timeZone = utc
        format.isLenient = false
        return try {
            val parsed = format.parse(date) ?: return null
            val calendar = Calendar.getInstance(utc)
            calendar.time = parsed
            CalendarDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.timeInMillis
            )
        } catch (e: ParseException) {
            null
        }
    }
}
