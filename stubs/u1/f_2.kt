// Stand-in for Compose UI's clip (R8 short name u1.f_2): b is Modifier.clip(shape).
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import q1.q_2

object f_2 {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): q_2 = q_2.of(q_2.real(modifier).clip(shape))
}
