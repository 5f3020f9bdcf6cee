// Stand-in for Compose foundation's LocalIndication under its shrunk name (s0.H0_2): `a` is the real local.
package s0

import androidx.compose.foundation.LocalIndication

object H0_2 {
    @JvmField val a = LocalIndication
}
