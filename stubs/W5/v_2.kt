// Stand-in for a material-icons getter under its shrunk name (W5.v_2.F = Icons.Filled.Cancel), as the
// icon type of compiled-form code.
package W5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel

object v_2 {
    @JvmStatic
    fun F(): D1.f_2 = D1.f_2(Icons.Filled.Cancel)
}
