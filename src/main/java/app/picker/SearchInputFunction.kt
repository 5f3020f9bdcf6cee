/*
 * Acts as one of two callbacks, chosen by mode. Mode 0 handles text changes in a date field: it
 * keeps only digit input that fits the pattern and reports null while the entry is incomplete.
 * Once the entry is complete, it parses and validates it, reports UTC millis or null, and puts the
 * error text in a state. Mode 1 builds a navigation content transform and stores a z-index per
 * entry id, so pushed screens draw above the current one and popped screens below it.
 */
package app.picker

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.internal.CalendarProvider
import app.internal.DateEntryFormat
import java.util.Locale

/**
 * Mode 1 reuses the slots: pattern holds zIndices, valueState holds inPredictiveBack, onResult
 * holds finalEnter, formatter holds finalExit, locale holds sizeTransform, debounce holds
 * visibleEntries and inputState holds composeNavigator.
 */
@Suppress("UNCHECKED_CAST")
class SearchInputFunction private constructor(
    private val mode: Int,
    private val pattern: Any,
    private val valueState: MutableState<*>,
    private val onResult: (Any?) -> Any?,
    private val formatter: Any,
    private val locale: Any,
    private val debounce: Any,
    private val inputState: Any,
) : (Any?) -> Any? {

    constructor(
        pattern: DateEntryFormat,
        valueState: MutableState<String>,
        onResult: (Any?) -> Any?,
        formatter: CalendarProvider,
        locale: Locale,
        debounce: DateEntryValidator,
        inputState: MutableState<TextFieldValue>,
    ) : this(0, pattern, valueState, onResult, formatter, locale, debounce, inputState)

    constructor(
        zIndices: MutableObjectFloatMap<String>,
        composeNavigator: ComposeNavigator,
        finalEnter: (Any?) -> Any?,
        finalExit: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<List<NavBackStackEntry>>,
        inPredictiveBack: MutableState<Boolean>,
    ) : this(1, zIndices, inPredictiveBack, finalEnter, finalExit, sizeTransform, visibleEntries, composeNavigator)

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val dateFormat = pattern as DateEntryFormat
                val calendar = formatter as CalendarProvider
                val dateLocale = this.locale as Locale
                val validator = debounce as DateEntryValidator
                val textState = inputState as MutableState<TextFieldValue>
                val newValue = input as TextFieldValue
                val value = newValue.text
                // For an 8-character pattern, "1203" is stored and reports null, while "12a3" or
                // nine digits are dropped and leave the field text unchanged.
                val pat = dateFormat.patternWithoutDelimiters

                // Only digit input that still fits the pattern is accepted
                if (value.length <= pat.length && value.all { it.isDigit() }) {
                    textState.value = newValue
                    val clean = value.trim().toString()
                    val errorState = valueState as MutableState<String>
                    // Incomplete input clears any error message.
                    if (clean.isEmpty() || clean.length < pat.length) {
                        errorState.value = ""
                        onResult(null)
                    } else {
                        val parsedDate = calendar.parse(clean, pat, dateLocale)
                        // An empty message counts as valid; any other message, or a failed parse,
                        // makes the result null.
                        errorState.value = validator.validate(parsedDate, dateLocale)
                        val result = if (errorState.value.isEmpty() && parsedDate != null) {
                            parsedDate.utcTimeMillis
                        } else null
                        onResult(result)
                    }
                }
                return Unit
            }
            else -> {
                val zIndices = pattern as MutableObjectFloatMap<String>
                val composeNavigator = inputState as ComposeNavigator
                val finalExit = formatter as (Any?) -> Any?
                val sizeTransform = locale as (Any?) -> Any?
                val visibleEntries = debounce as State<List<NavBackStackEntry>>
                val inPredictiveBack = valueState as MutableState<Boolean>
                val scope = input as AnimatedContentTransitionScope<NavBackStackEntry>

                // If the outgoing entry is no longer visible, neither side is animated.
                if (visibleEntries.value.contains(scope.initialState)) {
                    val initialId = scope.initialState.id
                    // An entry seen for the first time is stored at z-index 0.
                    var targetZIndex = zIndices.getOrPut(initialId) { 0f }
                    // Forward navigation goes above the current entry, pops and predictive back below it
                    if (scope.targetState.id != scope.initialState.id) {
                        if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                            targetZIndex += 1f
                        } else {
                            targetZIndex -= 1f
                        }
                    }
                    // Storing the target's z-index lets the next transition away from it start at
                    // this level.
                    zIndices[scope.targetState.id] = targetZIndex
                    // The enter, exit and size lambdas receive the scope and their results are
                    // cast, so a wrong return type throws ClassCastException.
                    return ContentTransform(
                        onResult(scope) as EnterTransition,
                        finalExit(scope) as ExitTransition,
                        targetZIndex,
                        sizeTransform(scope) as SizeTransform?,
                    )
                }
                return EnterTransition.None togetherWith ExitTransition.None
            }
        }
    }
}
