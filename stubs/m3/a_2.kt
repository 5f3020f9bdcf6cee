// Stand-in for DataStore's MutablePreferences (R8 short name m3.a_2): holds the real one; a() is asMap,
// g(key) remove, h(key, value) set.
package m3

import androidx.datastore.preferences.core.MutablePreferences

class a_2(@JvmField val real: MutablePreferences) {
    fun a(): Map<d_2<*>, Any> = real.asMap()

    fun <T> g(key: d_2<T>): T = real.remove(key)

    fun <T> h(key: d_2<T>, value: T) = real.set(key, value)
}
