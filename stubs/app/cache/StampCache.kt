// Stand-in for a plugin's stamp cache kept in DataStore preferences (library internals under an
// invented name): the last stamp, count and global stamp keys, and the string sets that hold stamps.
package app.cache

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.store.MutableStore
class StampCache {
    companion object {
        @JvmField
        val LAST_STAMP_KEY: Preferences.Key<*> = stringPreferencesKey("last_stamp")

        @JvmField
        val COUNT_KEY: Preferences.Key<*> = longPreferencesKey("stamp_count")

        /** The time of the last global stamp. */
        @JvmField
        val GLOBAL_KEY: Preferences.Key<*> = longPreferencesKey("global_stamp")

        /** The key of the string set that holds [stamp], or null. */
        @JvmStatic
        fun findKey(store: MutableStore, stamp: String): Preferences.Key<*>? =
            store.asMap().entries.firstOrNull { (it.value as? Set<*>)?.contains(stamp) == true }?.key

        /** Takes [stamp] out of the string set that holds it. */
        @JvmStatic
        fun removeStamp(store: MutableStore, stamp: String) {
            val key = findKey(store, stamp) ?: return
            store.put(key, HashSet(store.asMap()[key] as Set<*>).apply { remove(stamp) })
        }
    }
}
