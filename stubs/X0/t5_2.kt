// Stand-in for material3's SwipeToDismissBox (R8 short name X0.t5_2): c rememberSwipeToDismissBoxState
// (confirmValueChange, positionalThreshold with the default mask), b(state, backgroundContent,
// modifier, enableDismissFromStartToEnd, enableDismissFromEndToStart, gesturesEnabled, content,
// composer, changed, defaults) hands on to the real box.
package X0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import q1.q_2

object t5_2 {
    @JvmStatic
    fun c(confirmValueChange: Function1<Any?, Any?>, positionalThreshold: Any?, composer: a1.k_2, changed: Int, defaults: Int): v5_2 =
        v5_2(a1.composing(composer) {
            // positionalThreshold is ignored, so the library's default threshold applies instead
            // of the passed one.
            rememberSwipeToDismissBoxState(confirmValueChange = { value: SwipeToDismissBoxValue -> confirmValueChange.invoke(value) as Boolean })
        })

    @JvmStatic
    fun b(
        state: v5_2, backgroundContent: Any, modifier: Modifier?, enableDismissFromStartToEnd: Boolean,
        enableDismissFromEndToStart: Boolean, gesturesEnabled: Boolean, content: Any, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            // Mask bits for both enable flags go unread, though the library would default them to
            // true.
            SwipeToDismissBox(
                state.real, k1.f_2.composable<@Composable RowScope.() -> Unit>(backgroundContent),
                if (modifier != null) q_2.real(modifier) else Modifier,
                enableDismissFromStartToEnd, enableDismissFromEndToStart,
                gesturesEnabled = defaults and 32 != 0 || gesturesEnabled,
                content = k1.f_2.composable<@Composable RowScope.() -> Unit>(content),
            )
        }
    }
}
