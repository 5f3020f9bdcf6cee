package app.workout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity

/**
 * The providers and fraction go through rememberUpdatedState so the pointer handler, built once,
 * always reads their latest values.
 */
class FractionModifier(val leftProvider: Function1<*, *>, val rightProvider: Function1<*, *>, val centerProvider: Function1<*, *>, val layoutAction: Function2<*, *, *>, val fraction: Float) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(`$this$composed`: Modifier, `$composer`: Composer, `$changed`: Int): Modifier {
        `$composer`.startReplaceableGroup(-707270774)
        val currentState = weightScope(`$composer`)
        val density = `$composer`.consume(LocalDensity)
        val rememberedState = rememberUpdatedState(currentState, `$composer`, 0)
        val rememberedState1 = rememberUpdatedState(leftProvider, `$composer`, 0)
        val rememberedState2 = rememberUpdatedState(rightProvider, `$composer`, 0)
        val rememberedState3 = rememberUpdatedState(centerProvider, `$composer`, 0)
        val rememberedLayoutAction = rememberUpdatedState(layoutAction, `$composer`, 0)
        val rememberedState4 = rememberUpdatedState(fraction, `$composer`, 0)
        var rememberedValue = `$composer`.rememberedValue()
        // ScrollRunner is created only on first composition; with pointerInput keyed on Unit the
        // gesture is not restarted when inputs change.
        if (rememberedValue === Composer.Empty) {
            rememberedValue = ScrollRunner(density, rememberedState, rememberedState4, rememberedState2, rememberedLayoutAction, rememberedState1, rememberedState3)
            `$composer`.updateRememberedValue(rememberedValue)
        }

        val composed = `$this$composed`.pointerInput(Unit, rememberedValue as suspend PointerInputScope.() -> Unit)
        `$composer`.endReplaceableGroup()
        return composed
    }
}
