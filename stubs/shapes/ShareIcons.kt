// Stand-in for material-icons-extended's AutoMirrored.Filled.Forward getter under an invented name
// (arrowshapeTurnUpRightFill): hands on to the real icon.
package shapes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward

object ShareIcons {
    @JvmStatic
    fun arrowshapeTurnUpRightFill(): D1.f_2 = D1.f_2(Icons.AutoMirrored.Filled.Forward)
}
