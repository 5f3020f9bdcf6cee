package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.pebbles.PebbleRepository

/** The panel's Material theme, dark or light. */
@Composable
fun ThemeWrapper(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}

/** The new-pebble bottom sheet; [onDismiss] runs when it is sent or closed. */
@Composable
fun ModalSheet(config: PebbleRepository, onDismiss: () -> Unit) {
    val dismiss = dismissAction(onDismiss)
    ComposeScreens.newPebbleSheet(config, dismiss, a1.H_2(currentComposer), 0)
}

/** The inbox with its settings, over the panel; [onDismissRequest] runs when it is closed. */
@Composable
fun SettingsDialog(config: PebbleRepository, onDismissRequest: () -> Unit) {
    val close = dismissAction(onDismissRequest)
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ComposeScreens.inboxScreen(config, close, a1.H_2(currentComposer), 0)
    }
}

/** The screens' close action, calling the latest [onDismiss]. */
@Composable
private fun dismissAction(onDismiss: () -> Unit): () -> Any? {
    val latest = rememberUpdatedState(onDismiss)
    return remember {
        object : () -> Any? {
            override fun invoke(): Any? = latest.value()
        }
    }
}
