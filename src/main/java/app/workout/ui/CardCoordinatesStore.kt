package app.workout.ui

import androidx.compose.ui.layout.LayoutCoordinates

/** Keeps a card's latest layout coordinates in its remembered slot (kind 4). */
class CardCoordinatesStore(@JvmField val slot: Array<LayoutCoordinates?>, @JvmField val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        slot[0] = coordinates
    }
}
