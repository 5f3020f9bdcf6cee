package design

import androidx.compose.ui.graphics.Color
import app.workout.ui.NCColors

/** Colours of the calendar list's swipe-to-delete background: the calendar's coral behind a white icon. */
object AppColors {
    @JvmField val swipeBackground: Long = NCColors.pending.value.toLong()
    @JvmField val swipeIcon: Long = Color.White.value.toLong()
}
