// Stand-in for DataTransport's event store and client health metrics store under invented names.
package persistence

class EventStorage {
    private val events = ArrayList<Any?>()

    fun persist(event: Any?) {
        events.add(event)
    }

    fun loadAll(): List<Any?> = ArrayList(events)
}

class HealthStore {
    private var dropped = 0L

    fun recordDropped(count: Long) {
        dropped += count
    }

    fun droppedCount(): Long = dropped
}
