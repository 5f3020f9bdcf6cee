// Stand-in for Firestore's LocalStore (R8 short name la.k_2): persistence `a`, target data by id `k`,
// reference set `h`, target ids by target `l`.
package la

import android.util.SparseArray

class k_2(@JvmField val a: y8.d_2) {
    @JvmField val k = SparseArray<S_2>()
    @JvmField val h = References()
    @JvmField val l = HashMap<Any?, Int>()

    /** Document keys referenced by each target id; `U` removes and returns a target's keys. */
    class References {
        @JvmField val byTarget = HashMap<Int, MutableSet<ma.i_2>>()

        fun U(targetId: Int): Set<ma.i_2> = byTarget.remove(targetId) ?: emptySet()
    }
}
