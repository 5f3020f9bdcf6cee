package app.chat

/**
 * Equality includes onAction, so matching label, color and icon are not enough.
 */
data class SwipeAction(
    val label: String,
    val color: Long,
    val icon: D1.f_2,
    val onAction: () -> Any?,
) {
    // The color is printed in its readable form rather than as the raw packed value.
    override fun toString(): String =
        "SwipeAction(label=$label, color=${x1.r_2.i(color)}, icon=$icon, onAction=$onAction)"
}
