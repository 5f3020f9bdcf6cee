// Stand-in for material3's date input validator (its internal DateInputValidator): the error text for
// a typed date, empty when the date is accepted.
package app.picker

import app.internal.CalendarDate
import app.internal.DateEntryFormat
import java.util.Locale

class DateEntryValidator(
    val yearRange: IntRange,
    val format: DateEntryFormat,
    val errorDatePattern: String,
    val errorDateOutOfYearRange: String,
) {
    fun validate(date: CalendarDate?, locale: Locale): String {
        if (date == null) {
            return String.format(locale, errorDatePattern, format.patternWithDelimiters.uppercase(locale))
        }
        if (date.year !in yearRange) {
            return String.format(locale, errorDateOutOfYearRange, yearRange.first, yearRange.last)
        }
        return ""
    }
}
