/*
 * Builds a composed Modifier that attaches one pointer-input block, fed by values that may change
 * on each recomposition. Each input, plus the session state read from LocalCalendarState, is
 * wrapped in its own remembered MutableState that is overwritten on every pass. The pointer block
 * itself is created once and keyed on Unit, so a running gesture reads the latest callbacks and
 * fraction through those states and does not restart. The helper calls take remembered slots in
 * order, so their sequence must not change between recompositions.
 */
package app.workout.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

class FractionModifier(val leftProvider: Function1<*, *>, val rightProvider: Function1<*, *>, val centerProvider: Function1<*, *>, val layoutAction: Function2<*, *, *>, val fraction: Float) : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(`$this$composed`: Modifier, `$composer`: Composer, `$changed`: Int): Modifier {
        `$composer`.startReplaceableGroup(-707270774)
        // Reading version.intValue inside weightScope records a read in this composition, so a
        // change to version makes this modifier recompose even though the value is discarded.
        val currentState = weightScope(`$composer`)
        val density = `$composer`.consume(LocalDensity)
        val rememberedState = rememberUpdatedState(currentState, `$composer`, 0)
        val rememberedState1 = rememberUpdatedState(leftProvider, `$composer`, 0)
        val rememberedState2 = rememberUpdatedState(rightProvider, `$composer`, 0)
        val rememberedState3 = rememberUpdatedState(centerProvider, `$composer`, 0)
        val rememberedLayoutAction = rememberUpdatedState(layoutAction, `$composer`, 0)
        val rememberedState4 = rememberUpdatedState(fraction, `$composer`, 0)
        var rememberedValue = `$composer`.rememberedValue()
        // The block is created only on the first composition, and later passes reuse it. It still
        // sees new values because it holds the State objects, not their values.
        if (rememberedValue === Composer.Empty) {
            // The argument order maps the states onto ScrollRunner's parameters: fraction becomes
            // width, rightProvider becomes fling, layoutAction becomes settle, leftProvider
            // becomes verticalDrag and centerProvider becomes horizontalDrag.
            rememberedValue = ScrollRunner(density, rememberedState, rememberedState4, rememberedState2, rememberedLayoutAction, rememberedState1, rememberedState3)
            `$composer`.updateRememberedValue(rememberedValue)
        }

        // With the key Unit, new inputs do not restart the pointer coroutine; they reach it
        // through the states above.
        val composed = `$this$composed`.pointerInput(Unit, rememberedValue as suspend PointerInputScope.() -> Unit)
        `$composer`.endReplaceableGroup()
        return composed
    }
}

/** [currentState] with the composer the compiled form passes. */
@OptIn(InternalComposeApi::class)
private fun weightScope(composer: Composer): WorkoutSessionState = composer.consume(LocalCalendarState).also { it.version.intValue }

/** rememberUpdatedState with the composer the compiled form passes: one remembered state, given the latest value. */
@Suppress("UNCHECKED_CAST")
private fun <T> rememberUpdatedState(newValue: T, composer: Composer, changed: Int): State<T> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = mutableStateOf(newValue)
        composer.updateRememberedValue(state)
    }
    // The value is written on every call, the first one included, so readers get what was passed
    // in this composition. Under the default equality policy, writing an equal value does not
    // count as a change.
    return (state as MutableState<T>).also { it.value = newValue }
}

/** The pointer block that runs [ScrollRunner] for each gesture over the remembered states. */
@Suppress("UNCHECKED_CAST")
private fun ScrollRunner(
    density: Density, session: State<WorkoutSessionState>, width: State<Float>, fling: State<Function1<*, *>>,
    settle: State<Function2<*, *, *>>, verticalDrag: State<Function1<*, *>>, horizontalDrag: State<Function1<*, *>>,
): suspend PointerInputScope.() -> Unit = {
    ScrollRunner(
        density, session as MutableState<WorkoutSessionState>, width as MutableState<Float>,
        fling as MutableState<(Float) -> Unit>, settle as MutableState<(Float, Int) -> Unit>,
        verticalDrag as MutableState<(Float) -> Unit>, horizontalDrag as MutableState<(Float) -> Unit>,
    )
}
