// Stand-in for foundation-layout's size modifiers (R8 short name y0.C0_2): c fillMaxWidth (the field
// is fillMaxWidth()), d height, k size, n sizeIn with default mask, o width, p widthIn(max), e heightIn.
package y0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import q1.q_2

object C0_2 {
    @JvmField val c: q_2 = q_2.of(Modifier.fillMaxWidth())

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): q_2 = q_2.of(q_2.real(modifier).fillMaxWidth(fraction))

    @JvmStatic
    fun d(modifier: Modifier, height: Float): q_2 = q_2.of(q_2.real(modifier).height(height.dp))

    @JvmStatic
    fun d(modifier: Modifier, height: Int): q_2 = d(modifier, height.toFloat())

    @JvmStatic
    fun k(modifier: Modifier, size: Float): q_2 = q_2.of(q_2.real(modifier).size(size.dp))

    @JvmStatic
    fun l(width: Float, height: Float, modifier: Modifier): q_2 = q_2.of(q_2.real(modifier).size(width.dp, height.dp))

    @JvmStatic
    fun n(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): q_2 =
        q_2.of(
            q_2.real(modifier).sizeIn(
                if (defaults and 1 != 0) Dp.Unspecified else minWidth.dp,
                if (defaults and 2 != 0) Dp.Unspecified else minHeight.dp,
                if (defaults and 4 != 0) Dp.Unspecified else maxWidth.dp,
                if (defaults and 8 != 0) Dp.Unspecified else maxHeight.dp,
            ),
        )

    @JvmStatic
    fun o(modifier: Modifier, width: Float): q_2 = q_2.of(q_2.real(modifier).width(width.dp))

    /** widthIn(max = [maxWidth]). */
    @JvmStatic
    fun p(modifier: Modifier, maxWidth: Float): q_2 = q_2.of(q_2.real(modifier).widthIn(max = maxWidth.dp))

    /** heightIn(min, max), min at its default when bit 0 of [defaults] is set. */
    @JvmStatic
    fun e(modifier: Modifier, minHeight: Float, maxHeight: Float, defaults: Int): q_2 =
        q_2.of(q_2.real(modifier).heightIn(if (defaults and 1 != 0) Dp.Unspecified else minHeight.dp, maxHeight.dp))
}
