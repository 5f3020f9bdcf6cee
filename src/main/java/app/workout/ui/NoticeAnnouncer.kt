package app.workout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.delay

// Announces the pending notice for accessibility and dismisses it after its duration.
@Composable
fun AnnounceNotice(session: WorkoutSessionState) {
    val view = LocalView.current
    val notice = session.pendingNotice
    if (notice != null) {
        // Keyed on the notice, so a new notice cancels and restarts the effect.
        LaunchedEffect(notice) {
            view.announceForAccessibility(notice.text)
            delay(notice.durationMs)
            // only dismiss if no other notice replaced it meanwhile
            val id = notice.id
            // The comparison is by id, so a replacement notice is not cleared early.
            if (session.pendingNotice?.id == id) {
                session.pendingNotice = null
                session.notifyListener()
            }
        }
    }
}
