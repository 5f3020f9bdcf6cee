// Stand-in for a material-icons getter under its shrunk name (Ta.a_2.s = Icons.Filled.ArrowCircleRight),
// as the icon type of compiled-form code.
package Ta

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleRight

object a_2 {
    @JvmStatic
    fun s(): D1.f_2 = D1.f_2(Icons.Filled.ArrowCircleRight)
}
