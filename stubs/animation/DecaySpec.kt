// Stand-in for Compose's DecayAnimationSpec<Float> under an invented name: hands on to the real
// FloatDecayAnimationSpec (exponential decay by default).
package animation

import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.FloatExponentialDecaySpec

class DecaySpec(private val spec: FloatDecayAnimationSpec = FloatExponentialDecaySpec()) {
    fun targetValue(initialValue: Float, initialVelocity: Float): Float =
        spec.getTargetValue(initialValue, initialVelocity)
}
