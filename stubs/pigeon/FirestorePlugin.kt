// Stand-in for the cloud_firestore plugin's pigeon host (invented name): one store per app, and
// batches of writes applied to it.
package pigeon

import store.StoreInstance

object FirestorePlugin {
    private val instances = HashMap<String, StoreInstance>()

    @JvmStatic
    fun getFirestore(app: PigeonApp): StoreInstance = synchronized(instances) {
        instances.getOrPut(app.appName) { StoreInstance(app.appName) }
    }

    /** Applies each write (a map with path and data) of [writes] to the app's store. */
    @JvmStatic
    fun runBatch(app: PigeonApp, writes: List<*>, transaction: Map<*, *>, options: BatchOptions) {
        val store = getFirestore(app)
        for (write in writes) {
            val entry = write as? Map<*, *> ?: continue
            store.write(entry["path"] as String, entry["data"] as Map<*, *>?, options.merge)
        }
    }
}
