// Stand-in for Compose foundation's platform magnifier check (R8 short name T0.X_2; library internals):
// `a` is whether the platform magnifier is available (API 28 and later).
package T0

import android.os.Build

object X_2 {
    @JvmField val a: Boolean = Build.VERSION.SDK_INT >= 28
}
