// Stand-in for material-icons pieces that R8 merged into one class (M.f_2): `n` is the getter
// Icons.AutoMirrored.Filled.Send as the icon type of compiled-form code, `c` holds the Filled.PlayArrow
// vector that compiled-form code builds once.
package M

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send

object f_2 {
    @JvmField var c: D1.f_2? = null

    @JvmStatic
    fun n(): D1.f_2 = D1.f_2(Icons.AutoMirrored.Filled.Send)
}
