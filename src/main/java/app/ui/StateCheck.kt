/*
 * Kinds 0 and 1 return false for a null source and otherwise run a kind-2 check. Any other kind
 * compares source.b with the a.a of source.a.value.
 */
package app.ui

class StateCheck(val source: UploadCoroutine?, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        if (kind == 0) {
            val s = source
            return if (s != null) StateCheck(s, 2).invoke() else false
        }
        if (kind == 1) {
            val s = source
            return if (s != null) StateCheck(s, 2).invoke() else false
        }
        // Throws on a null source; a null value turns this into a comparison of b with null.
        return source!!.b == (source.a.value as b2.M_2?)?.a?.a
    }
}
