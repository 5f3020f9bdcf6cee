package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.pebbles.PebbleItem

// Kind 0 shows the item's subtitle header; otherwise its audio, title, transcription model and id.
@Composable
fun BubbleContent(
    kind: Int,
    textLen: PebbleItem,
) {
    // Only kind 0 gets the header; every other value, negative included, takes the full branch.
    when (kind) {
        // A null subtitle renders as an empty summary.
        0 -> ComposeScreens.agentHeader(
            label = textLen.subtitle.orEmpty(), composer = a1.H_2(currentComposer), changed = 0,
        )
        else -> {
            // Player appears only when a filename exists; a null URL is passed along empty.
            textLen.audioFilename?.let { ComposeScreens.audioPlayer(it, textLen.audioUrl.orEmpty(), a1.H_2(currentComposer), 0) }
            ComposeScreens.copyableText(textLen.title, Color.White.value.toLong(), null, true, a1.H_2(currentComposer), 0, 4)
            textLen.transcriptionModel?.let {
                Text(
                    text = "Transcribed with $it",
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(
                text = textLen.stableId.toString(),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
