// Stand-in for material3's Typography (R8 short name X0.C6_2): the real typography's styles as
// b2.Q_2, a..o in constructor order (displayLarge .. labelSmall).
package X0

import androidx.compose.material3.Typography
import b2.Q_2

class C6_2(@JvmField val real: Typography) {
    @JvmField val a = Q_2(real.displayLarge)
    @JvmField val b = Q_2(real.displayMedium)
    @JvmField val c = Q_2(real.displaySmall)
    @JvmField val d = Q_2(real.headlineLarge)
    @JvmField val e = Q_2(real.headlineMedium)
    @JvmField val f = Q_2(real.headlineSmall)
    @JvmField val g = Q_2(real.titleLarge)
    @JvmField val h = Q_2(real.titleMedium)
    @JvmField val i = Q_2(real.titleSmall)
    @JvmField val j = Q_2(real.bodyLarge)
    @JvmField val k = Q_2(real.bodyMedium)
    @JvmField val l = Q_2(real.bodySmall)
    @JvmField val m = Q_2(real.labelLarge)
    @JvmField val n = Q_2(real.labelMedium)
    @JvmField val o = Q_2(real.labelSmall)
}
