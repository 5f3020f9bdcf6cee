// Stand-in for material3's LocalTypography (R8 short name X0.D6_2): `a` is the real local, read as
// an X0.C6_2.
package X0

import androidx.compose.material3.Typography

object D6_2 {
    @JvmField val a: a1.d1_2 = a1.d1_2(MaterialAccess.typography()) { C6_2(it as Typography) }
}
