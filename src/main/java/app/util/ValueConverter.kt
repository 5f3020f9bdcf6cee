package app.util

import androidx.compose.ui.geometry.Offset

/**
 * A tap handler ([kind] as the callers pass it; 15): it takes the tap and
 * does nothing, so the tap does not reach what lies below, as the sheets' `detectTapGestures { }` do.
 */
class ValueConverter(private val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) = Unit
}
