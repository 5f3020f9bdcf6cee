package util

import app.outbox.DateTimes

/** True when ISO timestamp [a] is later than [b]; an unparseable side counts as not later. */
fun isAfter(a: String?, b: String?): Boolean {
    val first = DateTimes.parseTimestamp(a) ?: return false
    val second = DateTimes.parseTimestamp(b) ?: return false
    return first.isAfter(second)
}
