// Stand-in for Firestore's persistence (R8 short name y8.d_2): `D` gives its target cache, which drops
// documents (`q`) and targets (`f`). The material-icons getter Icons.Filled.Inbox, merged into the same
// class, is the static `v` (as the icon type of compiled-form code).
package y8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inbox

class d_2 {
    @JvmField val targetCache = TargetCache()

    fun D(): TargetCache = targetCache

    class TargetCache {
        @JvmField val documents = HashSet<ma.i_2>()
        @JvmField val targets = HashMap<Int, la.S_2>()

        fun q(key: ma.i_2) {
            documents.remove(key)
        }

        fun f(target: la.S_2) {
            targets.remove(target.targetId)
        }
    }

    companion object {
        @JvmStatic
        fun v(): D1.f_2 = D1.f_2(Icons.Filled.Inbox)
    }
}
