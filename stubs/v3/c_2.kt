// Stand-in for DataStore's MutablePreferences (R8 short name v3.c_2; not on the class path): holds the map of entries.
package v3

class c_2(@JvmField val map: MutableMap<Any?, Any?>)
