package app.chat

import androidx.compose.foundation.background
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.audio.AudioRecorder

/** The top app bar's rounded "Ship" action chip. */
@Composable
private fun RowScope.ShipTopBar(
    ship: AudioRecorder,
    onBack: () -> Unit,
    onAction: (AudioRecorder, () -> Unit, (Boolean) -> Unit) -> Unit,
    statusState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
) {
    // Padding before clip keeps the 12dp end gap outside the rounded, clickable chip; the padding
    // after clickable pads the content inside the tap area.
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
            .clip(RoundedCornerShape(50))
            .background(x1.r_2.real(PebbleColors.colorLight))
            .clickable {
                // onAction gets the recorder, the back callback and a setter; the one Boolean it
                // passes drives all three states together.
                onAction(ship, onBack) { shown ->
                    statusState.value = shown
                    selectedState.value = shown
                    visibleState.value = shown
                }
            }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The adjacent "Ship" text labels the chip, so the icon needs no description.
        Icon(
            imageVector = Icons.Filled.RocketLaunch,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White,
        )
        Text(text = "Ship", color = Color.White, fontWeight = FontWeight.SemiBold)
    }
}
