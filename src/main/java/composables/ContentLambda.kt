package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.dispatch2.DispatchHolder
import calendar.CalendarController
import runtime.ContentState

/**
 * Kind 13: the calendar overlay's content. It redraws on each controller refresh, and once the
 * content is closing it closes the overlay and tells Dart.
 */
class ContentLambda(
    private val kind: Int,
    private val controller: CalendarController,
    private val contentState: ContentState,
    private val holder: DispatchHolder,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CalendarOverlay(controller, contentState, holder) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Composable
private fun CalendarOverlay(controller: CalendarController, contentState: ContentState, holder: DispatchHolder) {
    controller.version.intValue
    val closing = contentState.closing.value
    LaunchedEffect(closing) {
        if (closing) holder.dismissView(true, null)
    }
}
