// Stand-in for material3's single-choice segmented buttons (R8 short name X0.D4_2): d(modifier, space,
// content, composer, changed) is SingleChoiceSegmentedButtonRow (content receives the real scope, androidx.compose.material3.SingleChoiceSegmentedButtonRowScope),
// a(scope, selected, onClick, shape, ..., label, composer, changed) is SegmentedButton with the parameters
// after the shape at their defaults (the compiled call passes placeholders for them).
package X0

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object D4_2 {
    @JvmStatic
    fun d(modifier: Modifier?, space: Float, content: Any, composer: a1.k_2, changed: Int) {
        a1.composing(composer) {
            SingleChoiceSegmentedButtonRow(
                if (modifier != null) q1.q_2.real(modifier) else Modifier, space.dp,
                k1.f_2.composable<@Composable SingleChoiceSegmentedButtonRowScope.() -> Unit>(content),
            )
        }
    }

    @JvmStatic
    fun a(
        scope: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: Any, shape: Shape, modifier: Modifier?,
        enabled: Boolean, colors: Any?, border: Any?, interactionSource: Any?, label: Any, composer: a1.k_2, changed: Int,
    ) {
        a1.composing(composer) {
            @Suppress("UNCHECKED_CAST")
            val click = onClick as Function0<Any?>
            scope.SegmentedButton(selected, { click.invoke() }, shape, label = k1.f_2.composable<@Composable () -> Unit>(label))
        }
    }
}
