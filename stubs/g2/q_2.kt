// Stand-in for Compose's PasswordVisualTransformation (R8 short name g2.q_2): the real transformation.
package g2

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.AnnotatedString

class q_2 : VisualTransformation {
    private val real = PasswordVisualTransformation()

    override fun filter(text: AnnotatedString): TransformedText = real.filter(text)
}
