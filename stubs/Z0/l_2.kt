/*
 * Republishes each material3 light colour token as the raw 64 bits of its Color, since
 * value.toLong keeps the bits unchanged, and reads them past suppressed visibility checks because
 * ColorLightTokens is internal to the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for material3's light colour tokens (R8 short name Z0.l_2): the real ColorLightTokens, each
// colour packed as compiled code reads it.
package Z0

import androidx.compose.material3.tokens.ColorLightTokens

object l_2 {
    @JvmField val z: Long = ColorLightTokens.Primary.value.toLong()
    @JvmField val j: Long = ColorLightTokens.OnPrimary.value.toLong()
    @JvmField val A: Long = ColorLightTokens.PrimaryContainer.value.toLong()
    @JvmField val k: Long = ColorLightTokens.OnPrimaryContainer.value.toLong()
    @JvmField val e: Long = ColorLightTokens.InversePrimary.value.toLong()
    @JvmField val E: Long = ColorLightTokens.Secondary.value.toLong()
    @JvmField val n: Long = ColorLightTokens.OnSecondary.value.toLong()
    @JvmField val F: Long = ColorLightTokens.SecondaryContainer.value.toLong()
    @JvmField val o: Long = ColorLightTokens.OnSecondaryContainer.value.toLong()
    @JvmField val R: Long = ColorLightTokens.Tertiary.value.toLong()
    @JvmField val t: Long = ColorLightTokens.OnTertiary.value.toLong()
    @JvmField val S: Long = ColorLightTokens.TertiaryContainer.value.toLong()
    @JvmField val u: Long = ColorLightTokens.OnTertiaryContainer.value.toLong()
    @JvmField val a: Long = ColorLightTokens.Background.value.toLong()
    @JvmField val g: Long = ColorLightTokens.OnBackground.value.toLong()
    @JvmField val I: Long = ColorLightTokens.Surface.value.toLong()
    @JvmField val r: Long = ColorLightTokens.OnSurface.value.toLong()
    @JvmField val Q: Long = ColorLightTokens.SurfaceVariant.value.toLong()
    @JvmField val s: Long = ColorLightTokens.OnSurfaceVariant.value.toLong()
    @JvmField val f: Long = ColorLightTokens.InverseSurface.value.toLong()
    @JvmField val d: Long = ColorLightTokens.InverseOnSurface.value.toLong()
    @JvmField val b: Long = ColorLightTokens.Error.value.toLong()
    @JvmField val h: Long = ColorLightTokens.OnError.value.toLong()
    @JvmField val c: Long = ColorLightTokens.ErrorContainer.value.toLong()
    @JvmField val i: Long = ColorLightTokens.OnErrorContainer.value.toLong()
    @JvmField val x: Long = ColorLightTokens.Outline.value.toLong()
    @JvmField val y: Long = ColorLightTokens.OutlineVariant.value.toLong()
    @JvmField val D: Long = ColorLightTokens.Scrim.value.toLong()
    @JvmField val J: Long = ColorLightTokens.SurfaceBright.value.toLong()
    @JvmField val K: Long = ColorLightTokens.SurfaceContainer.value.toLong()
    @JvmField val L: Long = ColorLightTokens.SurfaceContainerHigh.value.toLong()
    @JvmField val M: Long = ColorLightTokens.SurfaceContainerHighest.value.toLong()
    @JvmField val N: Long = ColorLightTokens.SurfaceContainerLow.value.toLong()
    @JvmField val O: Long = ColorLightTokens.SurfaceContainerLowest.value.toLong()
    @JvmField val P: Long = ColorLightTokens.SurfaceDim.value.toLong()
}
