// Stand-in for Firestore's EncodedPath under an invented name: a path as text that sorts like the
// path; each segment is escaped (\u0000 -> \u0001\u0010, \u0001 -> \u0001\u0011) and ends with the
// separator \u0001\u0001.
package encoding

import docmodel.CollectionPath

object PathCodec {
    @JvmStatic
    fun encode(path: CollectionPath): String {
        val builder = StringBuilder()
        for (segment in path.segments) {
            for (c in segment) {
                when (c) {
                    '\u0000' -> builder.append('\u0001').append('\u0010')
                    '\u0001' -> builder.append('\u0001').append('\u0011')
                    else -> builder.append(c)
                }
            }
            builder.append('\u0001').append('\u0001')
        }
        return builder.toString()
    }
}
