// Stand-in for Firestore's ResourcePath (R8 short name ma.n; not served here): `l` splits a document
// reference into its segments (`a`), `g(i)` is one segment.
package ma

class n(@JvmField val a: List<String>) {
    fun g(index: Int): String = a[index]

    companion object {
        @JvmStatic
        fun l(reference: String): n = n(reference.split('/').filter { it.isNotEmpty() })
    }
}
