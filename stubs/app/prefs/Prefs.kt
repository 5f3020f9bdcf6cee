// Stand-in for an outlined DataStore read under an invented name: the key's value, or the default.
package app.prefs

import app.store.MutableStore
import app.store.StoreKey

object Prefs {
    @JvmStatic
    fun getOrDefault(store: MutableStore, key: StoreKey, default: Any): Any = store.preferences[key] ?: default
}
