// Stand-in for foundation's modifiers (R8 short name s0.y_2): g background(colour, shape), f
// background(brush) with default mask, h border(width, colour, shape), m clickable(enabled, onClick)
// with default mask, l clickable with an interaction source, v rememberScrollState, w verticalScroll.
package s0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import q1.q_2
import x1.r_2

object y_2 {
    @JvmStatic
    fun g(modifier: Modifier, color: Long, shape: Shape): q_2 =
        q_2.of(q_2.real(modifier).background(r_2.real(color), shape))

    @JvmStatic
    fun f(modifier: Modifier, brush: x1.D_2, shape: Shape?, defaults: Int): q_2 =
        q_2.of(q_2.real(modifier).background(brush.real, if (defaults and 2 != 0 || shape == null) RectangleShape else shape))

    @JvmStatic
    fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): q_2 =
        q_2.of(q_2.real(modifier).border(width.dp, r_2.real(color), shape))

    @JvmStatic
    fun i(modifier: Modifier, width: Float, brush: x1.D_2, shape: Shape): q_2 =
        q_2.of(q_2.real(modifier).border(width.dp, brush.real, shape))

    /** Canvas(modifier, onDraw): [onDraw] gets the draw scope as a z1.e_2. */
    @JvmStatic
    fun b(modifier: Modifier, onDraw: (Any?) -> Any?, composer: a1.k_2, changed: Int) {
        a1.composing(composer) { androidx.compose.foundation.Canvas(q_2.real(modifier)) { onDraw.invoke(z1.e_2(this)) } }
    }

    @JvmStatic
    fun m(modifier: Modifier, enabled: Boolean, onClick: () -> Any?, defaults: Int): q_2 =
        q_2.of(q_2.real(modifier).clickable(enabled = defaults and 1 != 0 || enabled) { onClick.invoke() })

    /** isSystemInDarkTheme. */
    @JvmStatic
    fun u(composer: a1.k_2): Boolean = a1.composing(composer) { androidx.compose.foundation.isSystemInDarkTheme() }

    @JvmStatic
    fun v(composer: a1.k_2): ScrollState = a1.composing(composer) { rememberScrollState() }

    /**
     * clickable(interactionSource, indication, enabled, role, onClick); enabled and role at their
     * defaults when bits 2 and 4 of [defaults] are set.
     */
    @JvmStatic
    fun l(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: androidx.compose.foundation.Indication?, enabled: Boolean, role: androidx.compose.ui.semantics.Role?,
        onClick: () -> Unit, defaults: Int,
    ): q_2 = q_2.of(
        q_2.real(modifier).clickable(
            interactionSource, indication, defaults and 4 != 0 || enabled, null,
            if (defaults and 16 != 0) null else role, onClick,
        ),
    )

    @JvmStatic
    fun w(modifier: Modifier, state: ScrollState, enabled: Boolean, reverseScrolling: Boolean): q_2 =
        q_2.of(q_2.real(modifier).verticalScroll(state, enabled))
}
