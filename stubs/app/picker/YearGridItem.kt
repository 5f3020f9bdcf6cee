// Stand-in for material3 date picker's year grid cell (its internal Year inside YearPicker), with the
// picker's selectable dates (DateSelectionRules) and colours (DatePickerPalette) handing on to material3's
// public SelectableDates and DatePickerColors.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.internal.CalendarProvider



/**
 * The year at [index] of [years]: a 72 x 36 dp pill that shows the year, filled when it is the
 * displayed year, outlined when it is the current one, and picks the year on a click when
 * [rules] let it be selected.
 */
@Composable
fun YearGridItem(
    index: Int,
    years: IntRange,
    calendar: CalendarProvider,
    displayedYear: Int,
    currentYear: Int,
    onYearSelected: (Any?) -> Any?,
    rules: SelectableDates,
    palette: DatePickerColors,
) {
    val year = years.first + index
    val selected = year == displayedYear
    val enabled = rules.isSelectableYear(year)
    val content = when {
        selected && enabled -> palette.selectedYearContentColor
        selected -> palette.disabledSelectedYearContentColor
        year == currentYear -> palette.currentYearContentColor
        enabled -> palette.yearContentColor
        else -> palette.disabledYearContentColor
    }
    val container = when {
        selected && enabled -> palette.selectedYearContainerColor
        selected -> palette.disabledSelectedYearContainerColor
        else -> Color.Transparent
    }
    var modifier = Modifier.requiredSize(72.dp, 36.dp).clip(CircleShape).background(container)
    if (year == currentYear && !selected) modifier = modifier.border(1.dp, palette.currentYearContentColor, CircleShape)
    Box(modifier.clickable(enabled = enabled) { onYearSelected(year) }, contentAlignment = Alignment.Center) {
        Text(year.toString(), color = content)
    }
}

