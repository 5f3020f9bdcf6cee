package storage

import app.screenshot.AppEnv

/**
 * Keeps the API keys in the app's preferences, the store the settings screen reads them from.
 * A blank key removes the entry.
 */
object ApiKeyStorage {
    fun saveKey(name: String, value: String) {
        val editor = AppEnv.prefs().edit()
        if (value.isBlank()) editor.remove(name) else editor.putString(name, value)
        editor.apply()
    }
}
