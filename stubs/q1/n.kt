// Stand-in for Compose UI's Modifier companion (R8 short name q1.n): `a` is the empty Modifier.
package q1

import androidx.compose.ui.Modifier

object n {
    @JvmField val a: q_2 = q_2.of(Modifier)
}
