// Stand-in for Compose UI's Dialog and a material-icons getter under their shrunk names: `a(onDismiss,
// properties, content, composer, changed, defaults)` hands on to the real Dialog, `p` is
// Icons.Filled.Check and `q` Icons.Filled.Screenshot as the icon type of compiled-form code; `i` builds
// the stdlib's list builder (yd.g_2).
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Screenshot
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object a_2 {
    @JvmStatic
    fun p(): D1.f_2 = D1.f_2(Icons.Filled.Check)

    @JvmStatic
    fun q(): D1.f_2 = D1.f_2(Icons.Filled.Screenshot)

    @JvmStatic
    fun a(onDismissRequest: () -> Any?, properties: r2.t_2?, content: Any, composer: a1.k_2, changed: Int, defaults: Int) {
        a1.composing(composer) {
            Dialog(
                { onDismissRequest.invoke() },
                if (defaults and 2 == 0 && properties != null) properties.real else DialogProperties(),
                k1.f_2.composable<@Composable () -> Unit>(content),
            )
        }
    }

    /** The stdlib's list builder's build (buildList's end): the collected list, read-only. */
    @JvmStatic
    fun i(builder: yd.g_2): List<Any?> = java.util.Collections.unmodifiableList(builder)
}
