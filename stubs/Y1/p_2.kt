// Stand-in for Compose UI's semantics modifier (R8 short name Y1.p_2): b is Modifier.semantics(merge, block).
package Y1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object p_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, mergeDescendants: Boolean, block: (Any?) -> Unit): q1.q_2 =
        q1.q_2.of(q1.q_2.real(modifier).semantics(mergeDescendants, block as SemanticsPropertyReceiver.() -> Unit))
}
