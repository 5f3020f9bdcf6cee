// Stand-in for Firestore's DocumentKey (R8 short name ma.i_2): the document path.
package ma

data class i_2(@JvmField val path: String)
