// Stand-in for a material-icons getter under its shrunk name (E.d_2.r = Icons.Filled.Mic), as the icon
// type of compiled-form code.
package E

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

object d_2 {
    @JvmStatic
    fun r(): D1.f_2 = D1.f_2(Icons.Filled.Mic)
}
