package ordering

import app.outbox.OutboxEntry

/** Orders outbox entries (kind 17) oldest first: by queuedAt, then by id. */
class GroupComparator(val kind: Int) : Comparator<OutboxEntry> {
    override fun compare(a: OutboxEntry, b: OutboxEntry): Int =
        compareValuesBy(a, b, { it.queuedAt }, { it.id })
}
