// Stand-in for material3's OutlinedTextField (R8 short name X0.W3_2): b(value, onValueChange,
// modifier, enabled, textStyle, label, placeholder, visualTransformation, keyboardOptions,
// keyboardActions, maxLines, minLines, shape, colors, composer, changed, changed1, defaults) hands on
// to the real field, with the default mask of its full parameter list.
package X0

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import q1.q_2

object W3_2 {
    @JvmStatic
    fun b(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, maxLines: Int,
        minLines: Int, shape: Any?, colors: Any?, composer: a1.k_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        a1.composing(composer) {
            OutlinedTextField(
                value, { onValueChange.invoke(it) },
                if (given(2) && modifier != null) q_2.real(modifier) else Modifier,
                enabled = !given(3) || enabled,
                label = if (given(6) && label != null) k1.f_2.composable<@Composable () -> Unit>(label) else null,
                placeholder = if (given(7) && placeholder != null) k1.f_2.composable<@Composable () -> Unit>(placeholder) else null,
                visualTransformation = if (given(14) && visualTransformation is VisualTransformation) visualTransformation else VisualTransformation.None,
                maxLines = if (given(18) && maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (given(19) && minLines > 0) minLines else 1,
            )
        }
    }
}
