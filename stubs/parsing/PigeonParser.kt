// Stand-in for the cloud_firestore plugin's pigeon parser (invented name): sources, timestamp
// behaviours and query snapshots as the Dart side reads them.
package parsing

import store.StoreQuerySnapshot

object PigeonParser {
    @JvmStatic
    fun parseSource(source: String?): String = source ?: "default"

    @JvmStatic
    fun parseTimestampBehavior(behavior: String?): String = behavior ?: "none"

    @JvmStatic
    fun toPigeonSnapshot(snapshot: StoreQuerySnapshot, timestampBehavior: String): Map<String, Any?> =
        mapOf("documents" to snapshot.documents, "timestampBehavior" to timestampBehavior)
}
