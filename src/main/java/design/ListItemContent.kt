package design

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.sp
import app.workout.ui.ActionType
import app.workout.ui.AppFonts
import app.workout.ui.NCColors
import app.workout.ui.currentState

/** The calendar list's "add" row: asks the app to add an exercise to the shown day, as the menu's entry does. */
object ListItemContent {
    @JvmStatic
    fun render(composer: a1.k_2, changed: Int) = a1.composing(composer) {
        val state = currentState()
        TextButton(onClick = { state.dispatchLeave(ActionType.addExercise, emptyMap()) }) {
            Text("Add exercise", style = AppFonts.style(600, 15.sp).copy(color = NCColors.accent))
        }
    }
}
