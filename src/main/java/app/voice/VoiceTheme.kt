package app.voice

import androidx.compose.ui.graphics.Color

/**
 * A fully-resolved flat theme.
 */
data class VoiceTheme(
    /** Color of the edge-glow overlay. */
    val edgeGlow: Color?,
    /** Border colors. */
    val border: List<Color>,
    /** Border width. */
    val borderWidth: Float,
    /** Surface color. */
    val surface: Color?,
    /** Corner radius. */
    val cornerRadius: Float,
    /** Accent color. */
    val accent: Color?,
    /** Danger color for error states. */
    val danger: Color,
    /** Ink color for body text. */
    val ink: Color?,
    /** Secondary ink color. */
    val secondaryInk: Color?,
    /** Font family name. */
    val fontFamily: String?,
    /** Font size for transcript text. */
    val fontSize: Float,
    /** Font weight for transcript text. */
    val fontWeight: Int,
    /** Brightness override. */
    val brightness: String?,
) {
    /**
     * Every nullable color and font field stays null here; danger is the only color always set,
     * and border takes the mixed wave palette.
     */
    companion object {
        /** The default theme. */
        val DEFAULT = VoiceTheme(
            edgeGlow = null,
            border = WavePalette.mixedColors.map { Color((it as x1.r_2).a.toULong()) },
            borderWidth = 1.5f,
            surface = null,
            cornerRadius = 18f,
            accent = null,
            danger = Color(0xFFFF3B30),
            ink = null,
            secondaryInk = null,
            fontFamily = null,
            fontSize = 17f,
            fontWeight = 500,
            brightness = null,
        )
    }
}
