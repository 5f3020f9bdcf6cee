/*
 * Returns an animated-content lambda that draws iconLabel at 24 dp: ACTIVE on DARK_SURFACE when
 * its Boolean is true, otherwise the given modifier on the palette's surface color.
 */
package app.workout.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal fun animatedContentRenderer(
    modifier: ReloadCoroutine,
    colors: NCPalette
): @Composable AnimatedContentScope.(Boolean) -> Unit = { p1 ->
    iconLabel(
        if (p1) ReloadCoroutine.ACTIVE else modifier,
        24.dp,
        if (p1) NCPalette.DARK_SURFACE else colors.surfaceColor()
    )
}
