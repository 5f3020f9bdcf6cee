// Stand-in for material3's colour-scheme helpers (R8 short name X0.i0_2): `a` is LocalColorScheme,
// read as an X0.h0_2.
package X0

import androidx.compose.material3.ColorScheme

object i0_2 {
    @JvmField val a: a1.d1_2 = a1.d1_2(MaterialAccess.colorScheme()) { h0_2(it as ColorScheme) }
}
