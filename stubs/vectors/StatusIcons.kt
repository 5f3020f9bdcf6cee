// Stand-in for material-icons-extended's Filled.Science getter under an invented name (flask): hands
// on to the real icon.
package vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Science

object StatusIcons {
    @JvmStatic
    fun flask(): D1.f_2 = D1.f_2(Icons.Filled.Science)
}
