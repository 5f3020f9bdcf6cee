/*
 * Builds one of two pieces of picker UI from untyped constructor slots, chosen by mode. Mode 0
 * adds one lazy-grid item per year in a range, each drawn by YearGridItem. Any other mode creates
 * a themed NumberPicker over minutes 0 to 59 that reports changes to a listener holding three
 * mutable states.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.picker

import android.content.Context
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectableDates
import android.view.ContextThemeWrapper
import android.widget.NumberPicker
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.internal.CalendarProvider
import app.workout.ui.NumberPickerListener
import app.workout.ui.NCPalette
import app.workout.ui.isDark

/**
 * Each branch casts the slots to its own types, so a mismatched argument throws ClassCastException
 * when the function is invoked, not when it is constructed.
 */
@Suppress("UNCHECKED_CAST")
class MinutePickerFactory(
    private val limit: Any,
    private val state: Any,
    private val result2: Int,
    private val controller: Int,
    private val result1: Any,
    private val controller0: Any,
    private val result0: Any,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val years = limit as IntRange
                val calendar = state as CalendarProvider
                val onYearSelected = result1 as (Any?) -> Any?
                val rules = controller0 as SelectableDates
                val palette = result0 as DatePickerColors
                val scope = input as LazyGridScope
                // An empty range adds no items.
                val size = years.count()
                scope.items(size) { index ->
                    YearGridItem(index, years, calendar, result2, controller, onYearSelected, rules, palette)
                }
                return Unit
            }
            else -> {
                val settings = limit as NCPalette
                val fmt = state as String
                val c1 = result1 as MutableState<Any?>
                val c2 = controller0 as MutableState<Any?>
                val c3 = result0 as MutableState<Any?>
                val c = input as Context
                // The palette's dark flag picks the dark or the light device theme for the native
                // widget.
                val theme = if (settings.isDark) android.R.style.Theme_DeviceDefault
                else android.R.style.Theme_DeviceDefault_Light
                return NumberPicker(ContextThemeWrapper(c, theme)).apply {
                    minValue = 0
                    maxValue = 59
                    // displayedValues needs one label per value in the range, here 60; with fmt
                    // "min", index 5 shows "5 min".
                    val arr = Array(60) { i -> "$i $fmt" }
                    displayedValues = arr
                    value = result2
                    // Scrolling past 59 continues at 0.
                    wrapSelectorWheel = true
                    setOnValueChangedListener(NumberPickerListener(controller, c1, c2, c3))
                }
            }
        }
    }
}
