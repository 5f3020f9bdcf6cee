// Stand-in for Firestore's Util.repeatSequence under an invented name.
package tasks

object SqlUtil {
    /** [text] [count] times, joined by [separator]. */
    @JvmStatic
    fun repeatJoined(count: Int, text: CharSequence, separator: CharSequence): StringBuilder {
        val builder = StringBuilder()
        for (i in 0 until count) {
            if (i > 0) {
                builder.append(separator)
            }
            builder.append(text)
        }
        return builder
    }
}
