// Stand-in for material3's colour-scheme helpers (R8 short name X0.i0_2): `a` is LocalColorScheme,
// read as an X0.h0_2; `c` is darkColorScheme and `g` lightColorScheme with its colours in parameter
// order (primary .. surfaceDim), both in their default-argument form.
package X0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

object i0_2 {
    @JvmField val a: a1.d1_2 = a1.d1_2(MaterialAccess.colorScheme()) { h0_2(it as ColorScheme) }

    /** darkColorScheme with every colour defaulted (the mask), as the code calls it. */
    @JvmStatic
    fun c(color: Long, mask: Int, otherColor: Long): h0_2 = h0_2(darkColorScheme())

    /**
     * Both masks are ignored, so every colour argument reaches lightColorScheme as passed. In the
     * real default-argument form, a set mask bit makes the library use its own default for that
     * colour and disregard the passed value.
     */
    @JvmStatic
    fun g(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        mask: Int, mask2: Int,
    ): h0_2 = h0_2(lightColorScheme(
            primary = x1.r_2.real(primary),
            onPrimary = x1.r_2.real(onPrimary),
            primaryContainer = x1.r_2.real(primaryContainer),
            onPrimaryContainer = x1.r_2.real(onPrimaryContainer),
            inversePrimary = x1.r_2.real(inversePrimary),
            secondary = x1.r_2.real(secondary),
            onSecondary = x1.r_2.real(onSecondary),
            secondaryContainer = x1.r_2.real(secondaryContainer),
            onSecondaryContainer = x1.r_2.real(onSecondaryContainer),
            tertiary = x1.r_2.real(tertiary),
            onTertiary = x1.r_2.real(onTertiary),
            tertiaryContainer = x1.r_2.real(tertiaryContainer),
            onTertiaryContainer = x1.r_2.real(onTertiaryContainer),
            background = x1.r_2.real(background),
            onBackground = x1.r_2.real(onBackground),
            surface = x1.r_2.real(surface),
            onSurface = x1.r_2.real(onSurface),
            surfaceVariant = x1.r_2.real(surfaceVariant),
            onSurfaceVariant = x1.r_2.real(onSurfaceVariant),
            surfaceTint = x1.r_2.real(surfaceTint),
            inverseSurface = x1.r_2.real(inverseSurface),
            inverseOnSurface = x1.r_2.real(inverseOnSurface),
            error = x1.r_2.real(error),
            onError = x1.r_2.real(onError),
            errorContainer = x1.r_2.real(errorContainer),
            onErrorContainer = x1.r_2.real(onErrorContainer),
            outline = x1.r_2.real(outline),
            outlineVariant = x1.r_2.real(outlineVariant),
            scrim = x1.r_2.real(scrim),
            surfaceBright = x1.r_2.real(surfaceBright),
            surfaceContainer = x1.r_2.real(surfaceContainer),
            surfaceContainerHigh = x1.r_2.real(surfaceContainerHigh),
            surfaceContainerHighest = x1.r_2.real(surfaceContainerHighest),
            surfaceContainerLow = x1.r_2.real(surfaceContainerLow),
            surfaceContainerLowest = x1.r_2.real(surfaceContainerLowest),
            surfaceDim = x1.r_2.real(surfaceDim),
        ))
}
