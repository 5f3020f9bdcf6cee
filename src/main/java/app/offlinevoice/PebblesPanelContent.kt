package app.offlinevoice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.ModalSheet
import app.chat.SettingsDialog
import app.chat.ThemeWrapper
import app.pebbles.PebbleRepository
import com.pebbles.flutter.PebblesPanelActivity

/**
 * Compose content of [PebblesPanelActivity], inside the app theme: the
 * new-pebble sheet in `newPebble` mode, otherwise the settings dialog, each
 * closing the activity when dismissed.
 */
@Composable
fun PebblesPanelContent(
    mode: String,
    config: PebbleRepository,
    activity: PebblesPanelActivity,
) {
    ThemeWrapper(false, content = {
        Box(Modifier.fillMaxSize()) {
            // Every other mode, including "panel" and unknown values, shows the settings dialog.
            if (mode == "newPebble") {
                // Dismissing either surface finishes the activity, so closing it returns to the
                // host screen.
                ModalSheet(
                    config = config,
                    onDismiss = { activity.finish() },
                )
            } else {
                SettingsDialog(
                    config = config,
                    onDismissRequest = { activity.finish() },
                )
            }
        }
    })
}
