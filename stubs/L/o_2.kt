// Stand-in for Firestore's Assert (R8 short name L.o_2): `J` is hardAssert; `A` is the material-icons
// getters Icons.Filled.ArrowCircleLeft (`A`) and Icons.Filled.LocalShipping (`G`) merged into the same class,
// as the icon type of compiled-form code.
package L

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material.icons.filled.LocalShipping

object o_2 {
    @JvmStatic
    fun J(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }

    @JvmStatic
    fun A(): D1.f_2 = D1.f_2(Icons.Filled.ArrowCircleLeft)

    @JvmStatic
    fun G(): D1.f_2 = D1.f_2(Icons.Filled.LocalShipping)
}
