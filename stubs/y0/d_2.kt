// Stand-in for foundation-layout's padding, Spacer and window-insets padding (R8 short name y0.d_2):
// A/B padding(horizontal, vertical), D padding(start, top, end, bottom), f PaddingValues, y padding
// by PaddingValues, z padding on all sides, g Spacer (the field g and h/i are the navigation-bar,
// IME and navigation-bar paddings), J then, i(insets) asPaddingValues.
package y0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import q1.q_2

object d_2 {
    @JvmField val g: q_2 = q_2.of(Modifier.navigationBarsPadding())
    @JvmField val h: q_2 = q_2.of(Modifier.imePadding())
    @JvmField val i: q_2 = q_2.of(Modifier.navigationBarsPadding())

    @JvmStatic
    fun A(horizontal: Float, vertical: Float, modifier: Modifier): q_2 =
        q_2.of(q_2.real(modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): q_2 =
        q_2.of(q_2.real(modifier).padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp))

    @JvmStatic
    fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): q_2 =
        q_2.of(
            q_2.real(modifier).padding(
                if (defaults and 1 != 0) 0.dp else start.dp,
                if (defaults and 2 != 0) 0.dp else top.dp,
                if (defaults and 4 != 0) 0.dp else end.dp,
                if (defaults and 8 != 0) 0.dp else bottom.dp,
            ),
        )

    @JvmStatic
    fun f(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValues =
        PaddingValues(
            if (defaults and 1 != 0) 0.dp else start.dp,
            if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp,
            if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    @JvmStatic
    fun y(modifier: Modifier, padding: PaddingValues): q_2 = q_2.of(q_2.real(modifier).padding(padding))

    @JvmStatic
    fun z(modifier: Modifier, all: Float): q_2 = q_2.of(q_2.real(modifier).padding(all.dp))

    @JvmStatic
    fun z(modifier: Modifier, all: Int): q_2 = z(modifier, all.toFloat())

    @JvmStatic
    fun g(composer: a1.k_2, modifier: Modifier) {
        a1.composing(composer) { Spacer(q_2.real(modifier)) }
    }

    @JvmStatic
    fun J(modifier: Modifier, other: Modifier): q_2 = q_2.of(q_2.real(modifier).then(q_2.real(other)))

    /** WindowInsets.asPaddingValues. */
    @JvmStatic
    fun i(insets: WindowInsets, composer: a1.k_2): PaddingValues = a1.composing(composer) { insets.asPaddingValues() }
}
