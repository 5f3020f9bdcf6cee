// Stand-in for DataStore's MutablePreferences as compiled code uses it (invented names): put, asMap,
// and the preference key type; hands on to androidx.datastore's preferences.
package app.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences


class MutableStore(val preferences: MutablePreferences) {
    @Suppress("UNCHECKED_CAST")
    fun put(key: Preferences.Key<*>, value: Any?) {
        if (value == null) preferences.remove(key) else preferences[key as Preferences.Key<Any>] = value
    }

    fun asMap(): Map<Preferences.Key<*>, Any> = preferences.asMap()
}
