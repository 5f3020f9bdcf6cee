// Stand-in for material3's date picker internals that the picker's compiled composables read (library
// internals under invented names): the frame and its sizes, the year picker's width and padding, the
// label colours, the motion spec of a token, and the compiled-form calls of Compose functions made with
// an explicit composer (rememberComposableLambda, rowMeasurePolicy, animateColorAsState, Text), which hand
// on to the real functions on that composer.
package app.picker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import D2.TextUnits
import tokens.MotionKeyTokens

val FrameWidth = 40.dp
val FrameHeight = 40.dp
val LargeFrameWidth = 56.dp
val LargeFrameHeight = 56.dp
val LeadingPadding = 8.dp

/** A year picker is seven 48 dp cells wide less a divider's thickness, with 12 dp on each side. */
val DayCellWidth = 48.dp
val GridPadding = DividerDefaults.Thickness
val HorizontalPadding = 12.dp

class PickerColors(
    val defaultTextColor: Color = Color(0xFF49454F),
    val enabledTextColor: Color = Color(0xFF1D1B20),
    val enabledBoldTextColor: Color = Color(0xFF6750A4),
    val selectedBoldTextColor: Color = Color(0xFF21005D),
    val boldTextColor: Color = Color(0xFF1D1B20),
    val dividerColor: Color = Color(0xFFCAC4D0),
)

@Suppress("UNCHECKED_CAST")
private fun <R> on(composer: Composer, body: @Composable () -> R): R =
    (body as Any as Function2<Composer, Int, R>).invoke(composer, 0)

/** The spring material3 gives a token: effects settle without a bounce. */
@Suppress("UNUSED_PARAMETER")
fun <T> motionSpec(token: MotionKeyTokens, composer: Composer): AnimationSpec<T> = spring(1f, 1600f)

/** A box of [width] by [height] that centres [content]. */
fun FrameContainer(width: Dp, height: Dp, content: ComposableLambda, composer: Composer, changed: Int) = on(composer) {
    Box(Modifier.size(width, height), contentAlignment = Alignment.Center) {
        content.invoke(currentComposer, 0)
    }
}

fun rememberComposableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
    on(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }

fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int,
): MeasurePolicy = y0.x0_2.a(horizontalArrangement, verticalAlignment, a1.H_2(composer), changed)

/** animateColorAsState; bits 2 and 3 of [defaults] take the label and the listener at their defaults. */
fun animateColorAsState(
    targetValue: Color, animationSpec: AnimationSpec<Color>, label: String?, composer: Composer, changed: Int, defaults: Int,
): State<Color> = on(composer) {
    androidx.compose.animation.animateColorAsState(
        targetValue, animationSpec, if (defaults and 4 == 0 && label != null) label else "ColorAnimation"
    )
}

/**
 * material3's Text in compiled form: each parameter whose bit of Text's full parameter list is set in
 * [defaults] takes its default; a null text alignment is none given.
 */
fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = on(composer) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    androidx.compose.material3.Text(
        text,
        if (given(1) && modifier != null) modifier else Modifier,
        if (given(2)) color else Color.Unspecified,
        if (given(3)) TextUnits.real(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(5)) fontWeight else null,
        letterSpacing = if (given(7)) TextUnits.real(letterSpacing) else TextUnit.Unspecified,
        textAlign = textAlign,
        lineHeight = if (given(10)) TextUnits.real(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        style = if (given(16) && style != null) style else LocalTextStyle.current,
    )
}

/** material3's Text in compiled form on the short-named composer, with the colour packed in a Long. */
object TextComponent {
    fun plainText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle?, composer: a1.k_2, changed: Int, changed1: Int, defaults: Int,
    ) = Text(
        text, modifier, x1.r_2.real(color), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer.real, changed, changed1, defaults,
    )
}
