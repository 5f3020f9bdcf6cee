package app.chat

import java.util.ArrayList
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.outbox.TestResult

// Inside a bubble: the transcript text, or a pass/fail line when there is neither text nor images,
// then one player per listed file.
@Composable
internal fun TranscriptBubble(
    transcript: String?,
    subtitle: TestResult,
    audioFilename: Boolean,
    pebbleId: ArrayList<String>,
) {
    // An empty transcript counts as absent and falls through to the status line.
    if (transcript != null && transcript.isNotEmpty()) {
        ComposeScreens.copyableText(transcript, Color.White.value.toLong(), null, true, a1.H_2(currentComposer), 0, 4)
    } else if (subtitle.imageUrls.isEmpty()) {
        // Skipped whenever imageUrls is non-empty.
        Text(
            text = if (audioFilename) "Looks good." else "Didn't work.",
            color = Color.White.copy(alpha = 0.85f),
        )
    }
    // Players run for every listed file whichever branch above ran.
    pebbleId.forEach { ComposeScreens.audioPlayer(it, "", a1.H_2(currentComposer), 0) }
}
