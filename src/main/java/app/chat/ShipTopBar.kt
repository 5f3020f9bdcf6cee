/*
 * Draws a pill-shaped "Ship" chip, with a rocket icon and bold white text, for the end of a top
 * bar row; the RowScope receiver limits it to row content. A click passes the recorder, both
 * callbacks, the three shared states and the flag true straight to ComposeScreens.sendVerdict. The
 * chip holds no state of its own, so every effect of shipping lives in that call and in the states
 * the caller passes in.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.audio.AudioRecorder

/** The top app bar's rounded "Ship" action chip. */
@Composable
internal fun RowScope.ShipTopBar(
    ship: AudioRecorder,
    onBack: () -> Any?,
    onAction: (Any?, Any?, Any?) -> Any?,
    statusState: MutableState<Any?>,
    selectedState: MutableState<Any?>,
    visibleState: MutableState<Any?>,
) {
    // The 12dp end padding comes before clip and clickable, so it acts as an outer margin that is
    // neither coloured nor clickable. The last padding is inside, so taps on the chip's inner
    // padding still register. RoundedCornerShape(50) means 50 percent corners, which gives a full
    // pill.
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            .clip(RoundedCornerShape(50))
            .background(x1.r_2.real(PebbleColors.colorLight))
            .clickable {
                // Ships the report: an approval with the note's voice note, photo and text.
                ComposeScreens.sendVerdict(ship, onBack, onAction, statusState, selectedState, visibleState, true)
            }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the "Ship" text beside it already labels the chip.
        Icon(
            imageVector = Icons.Filled.RocketLaunch,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White,
        )
        Text(text = "Ship", color = Color.White, fontWeight = FontWeight.SemiBold)
    }
}
