// Stand-in for a material-icons getter under its shrunk name (Ce.b_2.n = Icons.Filled.CheckCircle),
// as the icon type of compiled-form code.
package Ce

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

object b_2 {
    @JvmStatic
    fun n(): D1.f_2 = D1.f_2(Icons.Filled.CheckCircle)
}
