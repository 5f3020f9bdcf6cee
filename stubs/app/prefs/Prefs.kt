// Stand-in for an outlined DataStore read under an invented name: the key's value, or the default.
package app.prefs

import app.store.MutableStore
import androidx.datastore.preferences.core.Preferences
object Prefs {
    @JvmStatic
    fun getOrDefault(store: MutableStore, key: Preferences.Key<*>, default: Any): Any = store.preferences[key] ?: default
}
