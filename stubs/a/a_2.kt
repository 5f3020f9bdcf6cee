// Stand-in for the material icons under their shrunk name (R8 a.a_2): `p` is Filled.Info.
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

object a_2 {
    @JvmStatic
    fun p(): D1.f_2 = D1.f_2(Icons.Filled.Info)
}
