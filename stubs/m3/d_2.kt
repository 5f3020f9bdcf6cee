// Stand-in for DataStore's Preferences.Key (R8 short name m3.d_2): the real class; `a` is its name.
package m3

typealias d_2<T> = androidx.datastore.preferences.core.Preferences.Key<T>

val d_2<*>.a: String get() = name
