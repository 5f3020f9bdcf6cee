package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.pebbles.PebbleItem

// Kind 0 shows the item's subtitle header; otherwise its audio, title, transcription model and id.
@Composable
internal fun BubbleContent(
    kind: Int,
    textLen: PebbleItem,
) {
    // Only kind 0 gets the header; every other value, negative included, takes the full branch.
    when (kind) {
        // A null subtitle renders as an empty summary.
        0 -> ComposeScreens.agentHeader(
            summary = textLen.subtitle.orEmpty(),
        )
        else -> {
            // Player appears only when a filename exists; the URL passed along may be null.
            textLen.audioFilename?.let { ComposeScreens.audioPlayer(it, textLen.audioUrl) }
            ComposeScreens.copyableText(text = textLen.title, color = Color.White, selectable = true)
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
