// Stand-in for DataStore's preference key factories under an invented name.
package app.keys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

object KeyFactory {
    @JvmStatic
    fun stringSetKey(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)
}
