/*
 * Lays out a message composer that sits above the navigation bar and keyboard, and switches
 * between two modes on showDuration. In recording mode it shows the elapsed seconds held in
 * transcript. Its send path calls formatError, and its switch-to-typing path calls
 * fallback.deleteRecording. Otherwise it shows optional attachment chips above an input row. That
 * row has two icon buttons, a text field whose value the caller owns through text and
 * onTextChange, and a send button that also calls formatError.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.audio.AudioRecorder

// While recording shows the elapsed time bar; otherwise the attachment chips and the input row.
@Composable
internal fun MessageContent(
    showDuration: Boolean,
    formatError: () -> Unit,
    fallback: AudioRecorder,
    pebbleId: String?,
    context: String?,
    transcript: State<Double>,
    successMilestone: () -> Unit,
    scriptSettings: () -> Unit,
    apiSettings: () -> Unit,
    submit: () -> Unit,
    text: String,
    onTextChange: (String) -> Unit,
) {
    // The two inset paddings keep the column clear of the system navigation bar and the on-screen
    // keyboard, and the fixed 14dp/8dp padding is applied inside them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showDuration) {
            // Truncates the seconds toward zero, so 75.9 becomes 75 and formats below as "1:15".
            // The %02d pads seconds under ten, so 65 gives "1:05".
            val totalSeconds = transcript.value.toInt()
            // While recording, enabled is false and no image attach callback is passed. Both
            // remaining callbacks go through action so they fit the () -> Any? shape.
            ComposeScreens.composerBar(
                text = String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60),
                onSend = action(formatError),
                onSwitchToTyping = action { fallback.deleteRecording() },
                onAttachImage = null, enabled = false, composer = a1.H_2(currentComposer), changed = 0, defaults = 24,
            )
        } else {
            // The chip row is emitted only when at least one chip will show, so no empty spaced
            // row is added to the column.
            if (pebbleId != null || context != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The "Voice note" chip depends on context, not pebbleId, and clicking it runs
                    // successMilestone.
                    if (context != null) {
                        ComposeScreens.actionBanner(
                            label = "Voice note",
                            color = PebbleColors.colorHighlight,
                            onClick = action(successMilestone),
                            composer = a1.H_2(currentComposer), changed = 0,
                        )
                    }
                    // The "Photo" chip depends on pebbleId, and clicking it runs scriptSettings.
                    if (pebbleId != null) {
                        ComposeScreens.actionBanner(
                            label = "Photo",
                            color = PebbleColors.colorLight,
                            onClick = action(scriptSettings),
                            composer = a1.H_2(currentComposer), changed = 0,
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button labelled "Record" calls apiSettings, and the next one, labelled
                // "Photo", calls submit.
                IconButton(onClick = apiSettings, content = { Icon(E.d_2.r().real, "Record") })
                IconButton(onClick = submit, content = { Icon(w8.a_2.w().real, "Photo") })
                // weight(1f) gives the field all the width left after the buttons. It grows to at
                // most five lines, then scrolls.
                TextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Message\u2026") },
                    keyboardOptions = KeyboardOptions.Default,
                    maxLines = 5,
                )
                // clip comes before background so the muted fill is drawn as a 36dp circle. The
                // click calls formatError, the same callback the recording bar uses for send.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(x1.r_2.real(PebbleColors.colorMuted))
                        .clickable { formatError() },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = "Send",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}

/**
 * Wraps a Unit-returning lambda as a () -> Any? object whose invoke returns the block's Unit
 * result, to match the ComposeScreens callback parameters.
 */
private fun action(block: () -> Unit) = object : () -> Any? {
    override fun invoke(): Any? = block()
}
