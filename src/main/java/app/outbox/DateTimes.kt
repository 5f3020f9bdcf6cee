/*
 * Shared UTC timestamp helpers: nowIso formats the current instant to millisecond precision with a
 * literal Z suffix, and parseTimestamp returns null for null, blank or unparseable text instead of
 * throwing.
 */
package app.outbox

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object DateTimes {
  val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern(
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
  ).withZone(ZoneOffset.UTC)

  fun nowIso(): String = FORMATTER.format(OffsetDateTime.now(ZoneOffset.UTC))

  fun parseTimestamp(s: String?): OffsetDateTime? {
    if (s.isNullOrBlank()) return null
    return runCatching { OffsetDateTime.parse(s) }.getOrNull()
      ?: runCatching { OffsetDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }.getOrNull()
  }
}
