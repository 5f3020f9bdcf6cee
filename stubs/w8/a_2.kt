// Stand-in for a material-icons getter under its shrunk name (w8.a_2.w = Icons.Filled.Photo), as the
// icon type of compiled-form code.
package w8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo

object a_2 {
    @JvmStatic
    fun w(): D1.f_2 = D1.f_2(Icons.Filled.Photo)
}
