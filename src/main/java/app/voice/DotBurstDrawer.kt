/*
 * Draws a burst of ten nested rounded outlines with kind 0; any other kind feeds an animated value
 * and velocity to a tracker, clamping them at a bound. With kind 0, progress widens the spacing
 * between outlines and raises their strength, and the alpha and scale states set their overall
 * fade. With other kinds, the constructor fields take other roles: dots and scaleState become the
 * last value and last velocity, alphaState becomes the tracker, and progress becomes the bound.
 * Each call updates the two refs, so the next frame's crossing test compares against this frame's
 * value.
 */
package app.voice

import androidx.compose.runtime.MutableState

// Kind 0 draws fading concentric rounded outlines, any other kind tracks an animation against a bound.
class DotBurstDrawer(val progress: Float, val dots: Any?, val alphaState: Any?, val scaleState: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val colors = dots as List<x1.r_2>
                val alpha = alphaState as androidx.compose.runtime.State<Any?>
                val scale = scaleState as MutableState<Any?>
                val p = p1 as z1.e_2
                // Takes the larger of p.i0(24f) and a tenth of the smaller of the two sizes from
                // p.d(); for example, sizes 1000 and 400 with i0 giving 60 yield max(60, 40) = 60.
                val maxRadius = kotlin.math.max(p.i0(24f), kotlin.math.min(w1.e_2.d(p.d()), w1.e_2.b(p.d())) * 0.1f)
                val boost = progress * 0.3f
                // With progress 1, boost is 0.3, so the outer spacing is 1.3 × 60 = 78.
                val throwDistance = (boost + 1f) * maxRadius
                val center = He.h_2.c(w1.e_2.d(p.d()), w1.e_2.b(p.d()))
                val brush = x1.D_2(colors, null, 0L, center)
                val maxCorner = p.i0(40f)
                for (index in 0 until 10) {
                    val count = 10f
                    // The fraction runs 0, 0.1 … 0.9, and each outline is inset by that share of
                    // throwDistance on every side; index 5 gives 39, shrinking both sizes by 78.
                    val fraction = index / count
                    val inset = throwDistance * fraction
                    val topLeft = He.h_2.c(inset, inset)
                    val width = w1.e_2.d(p.d())
                    val doubleInset = 2 * inset
                    val size = Ta.a_2.c(width - doubleInset, w1.e_2.b(p.d()) - doubleInset)
                    // Corners shrink as the inset grows and never go below 0.
                    val cornerRadius = D2.e_2.b(kotlin.math.max(0f, maxCorner - inset))
                    // Stroke width is 1.5 tenths of throwDistance, which is 11.7 for 78.
                    val stroke = z1.i_2(throwDistance / count * 1.5f, 0f, 0, 0, 30)
                    // Fades linearly from full at the outermost outline to a tenth at the
                    // innermost, scaled by the current alpha value.
                    val aliveDrawMultiplier = (1f - fraction) * (alpha.value as Number).toFloat()
                    // With scale 1 and progress 0, the outermost outline gets (0.15 + 0.35) ×
                    // alpha = 0.5 × alpha.
                    z1.e_2.v(
                        p,
                        brush,
                        topLeft,
                        size,
                        cornerRadius,
                        ((scale.value as Number).toFloat() * 0.15f + 0.35f + boost) * aliveDrawMultiplier,
                        stroke,
                        192
                    )
                }
                return Unit
            }
            else -> {
                val lastValue = dots as kotlin.jvm.internal.Ref.FloatRef
                val tracker = alphaState as u0.v_2
                val lastVelocity = scaleState as kotlin.jvm.internal.Ref.FloatRef
                val animation = p1 as q0.l_2
                val valueState = animation.e
                val current = (valueState.value as Number).toFloat()
                var bound = progress
                // When the value crosses the bound, it is clamped to it and the animation stops.
                if (current < bound && lastValue.element > bound || (valueState.value as Number).toFloat() > bound && lastValue.element < bound) {
                    val value = (valueState.value as Number).toFloat()
                    val fallback = 0f
                    // A zero bound stays 0; otherwise the bound becomes the current value when
                    // that value has not passed it. So bound 100 with value 90 gives 90, while
                    // value 120 keeps 100.
                    if (bound == 0f) {
                        bound = 0f
                    } else if (if (bound > 0f) !(value > bound) else !(value < bound)) {
                        bound = value
                    }
                    tracker.a(bound, (animation.b() as Number).toFloat())
                    // A NaN velocity is stored as 0 so later frames read a number.
                    lastVelocity.element = if (!(animation.b() as Number).toFloat().isNaN()) (animation.b() as Number).toFloat() else fallback
                    lastValue.element = bound
                    animation.a()
                } else {
                    // With no crossing, the tracker and both refs simply follow the current value
                    // and velocity.
                    tracker.a((valueState.value as Number).toFloat(), (animation.b() as Number).toFloat())
                    lastVelocity.element = (animation.b() as Number).toFloat()
                    lastValue.element = (valueState.value as Number).toFloat()
                }
                return Unit
            }
        }
    }
}
