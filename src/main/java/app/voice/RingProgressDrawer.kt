/*
 * Draws a progress ring with kind 0, or passes the colors and progress to StarRatingKt.a with kind
 * 1. The two public constructors differ only in parameter order, and that order alone picks the
 * kind. Progress sets both the arc's sweep and how strongly its color is applied.
 */
package app.voice

import io.intercom.android.sdk.survey.ui.questiontype.numericscale.StarRatingKt

// Kind 0 draws a circular progress ring, kind 1 hands the same values to the star rating drawing.
class RingProgressDrawer private constructor(
    val kind: Int,
    val trackColor: Long,
    val progress: Float,
    val progressColor: Long,
) : (Any?) -> Any? {

    constructor(trackColor: Long, progress: Float, progressColor: Long) : this(1, trackColor, progress, progressColor)

    constructor(trackColor: Long, progressColor: Long, progress: Float) : this(0, trackColor, progress, progressColor)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val p = p1 as z1.e_2
                val strokeWidth = 3f
                // The full track is drawn first with a fixed 0.18 factor, so the progress arc
                // painted next lies on top of it.
                z1.e_2.v0(p, x1.r_2.b(0.18f, trackColor), 0f, 0L, z1.i_2(p.i0(strokeWidth), 0f, 0, 0, 30), 0, 110)
                // The arc starts at −90° and sweeps progress × 360°; progress 0.5 gives 180° with
                // a color factor of 0.55 × 0.5 + 0.45 = 0.725.
                z1.e_2.u(
                    p,
                    x1.r_2.b(0.55f * progress + 0.45f, progressColor),
                    -90f,
                    progress * 360f,
                    0L,
                    0L,
                    z1.i_2(p.i0(strokeWidth), 0f, 1, 0, 26),
                    880
                )
                return Unit
            }
            else -> {
                val p = p1 as z1.e_2
                return StarRatingKt.a(trackColor, progress, progressColor, p)
            }
        }
    }
}
