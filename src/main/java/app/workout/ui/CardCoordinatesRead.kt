package app.workout.ui

import androidx.compose.ui.layout.LayoutCoordinates

/** A card's last known layout coordinates from its remembered slot (kind 3). */
class CardCoordinatesRead(@JvmField val slot: Array<LayoutCoordinates?>, @JvmField val kind: Int) : () -> LayoutCoordinates? {
    override fun invoke(): LayoutCoordinates? = slot[0]
}
