package app.workout.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * The recorder's top-bar controls under the names the compiled-form slots (CalendarComposable) call,
 * with the composer and packed colours they pass: the icon is [iconGlyph], the controls [cameraOptions].
 */
object CameraControlsKt {
    private fun draw(composer: a1.k_2, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer.real, 1)
    }

    @JvmStatic
    fun ControlIcon(icon: AppIcon, size: Float, color: Long, weight: Int?, modifier: Modifier?, composer: a1.k_2, changed: Int, defaults: Int) =
        draw(composer) { iconGlyph(icon, size, Color(color.toULong()), weight, q1.q_2.real(modifier ?: Modifier)) }

    /** A diagonal stroke across the icon it is laid over (sound muted, torch off). */
    @JvmStatic
    fun MutedSlash(color: Long, modifier: Modifier, composer: a1.k_2, changed: Int) =
        draw(composer) {
            Canvas(q1.q_2.real(modifier)) {
                drawLine(
                    Color(color.toULong()), Offset(size.width * 0.15f, size.height * 0.15f),
                    Offset(size.width * 0.85f, size.height * 0.85f), 2.dp.toPx(), StrokeCap.Round,
                )
            }
        }

    @JvmStatic
    fun FlashIcon(changed: Int, color: Long, composer: a1.k_2, modifier: Modifier, on: Boolean) =
        draw(composer) {
            iconGlyph(if (on) AppIcon.flashlightOn else AppIcon.flashlightOff, 20f, Color(color.toULong()), null, q1.q_2.real(modifier))
        }

    @JvmStatic
    fun CameraControls(controller: CameraController, composer: a1.k_2, changed: Int) = draw(composer) { cameraOptions(controller) }
}
