package app.pebbles

/** A pebble's latest test verdict as shown in the list: passed, [Failed] with its reason, or unknown. */
sealed class PebbleBadge {
    object Passed : PebbleBadge()
    object Unknown : PebbleBadge()
}
