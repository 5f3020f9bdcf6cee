package keys

import app.outbox.Pebble
import app.pebbles.PebbleItem

/** The list key of one row: a report's stable id (kind 3), a pebble's id (kind 4) or a
 * day list group's key (kind 20). */
class ItemKeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        when (kind) {
            3 -> (item as PebbleItem).stableId
            20 -> (item as app.workout.ui.NativeCalendarGroup).groupKey
            else -> (item as Pebble).id
        }
}
