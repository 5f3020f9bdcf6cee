// Stand-in for material3's ModalBottomSheet (R8 short name X0.E3_2): g rememberModalBottomSheetState,
// b(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
// tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed)
// hands on to the real sheet.
package X0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import q1.q_2

@OptIn(ExperimentalMaterial3Api::class)
object E3_2 {
    @JvmStatic
    fun g(defaults: Int, composer: a1.k_2, changed: Int): N4_2 =
        N4_2(a1.composing(composer) { rememberModalBottomSheetState(skipPartiallyExpanded = defaults and 1 == 0) })

    @JvmStatic
    fun b(
        onDismissRequest: () -> Any?, modifier: Modifier?, sheetState: N4_2, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any, composer: a1.k_2, changed: Int,
    ) {
        a1.composing(composer) {
            ModalBottomSheet(
                { onDismissRequest.invoke() }, if (modifier != null) q_2.real(modifier) else Modifier, sheetState.real,
                dragHandle = if (dragHandle != null) k1.f_2.composable<@Composable () -> Unit>(dragHandle) else null,
                content = k1.f_2.composable<@Composable ColumnScope.() -> Unit>(content),
            )
        }
    }
}
