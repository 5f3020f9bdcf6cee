// Stand-in for Compose foundation's BasicTextField over a String (R8 short name I0.k_2): b(value,
// onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
// maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
// composer, changed, changed1, defaults) hands on to the real BasicTextField, taking each parameter whose
// bit is set in defaults at its default.
package I0

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

object k_2 {
    @JvmStatic
    fun b(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: b2.Q_2?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: x1.T_2?, decorationBox: Any?,
        composer: a1.k_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        a1.composing(composer) {
            BasicTextField(
                value,
                { onValueChange.invoke(it) },
                if (given(2) && modifier != null) q1.q_2.real(modifier) else Modifier,
                enabled = if (given(3)) enabled else true,
                readOnly = if (given(4)) readOnly else false,
                textStyle = if (given(5) && textStyle != null) textStyle.real else TextStyle.Default,
                singleLine = if (given(8)) singleLine else false,
                maxLines = if (given(9)) maxLines else Int.MAX_VALUE,
                minLines = if (given(10)) minLines else 1,
                cursorBrush = if (given(14) && cursorBrush != null) cursorBrush.real else SolidColor(Color.Black),
            )
        }
    }
}
