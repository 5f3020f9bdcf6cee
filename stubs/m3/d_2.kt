// Stand-in for DataStore's Preferences.Key as the merged code reads it (R8 short name m3.d_2): `a` is
// the key's name.
package m3

class d_2(@JvmField val a: String)
