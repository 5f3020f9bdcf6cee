package app.tracking

import app.screenshot.AppEnv
import handles.StoreHandle

/**
 * Keeps the ids of the pebbles last seen in the done folder. Its [target] is the folder where the
 * outbox keeps a copy of each uploaded media file, under "<pebble id>/<name>".
 */
class PebbleIdTracker(kind: Int) : StoreHandle(kind) {
    val doneIds: MutableSet<String> = LinkedHashSet()

    init {
        target = AppEnv.appFile("PebbleMedia")
    }

    fun track(ids: List<String>) {
        synchronized(doneIds) {
            doneIds.clear()
            doneIds.addAll(ids)
        }
    }
}
