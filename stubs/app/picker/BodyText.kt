// Stand-in for material3 date picker's internal YearPicker and its HorizontalDivider call in compiled
// form (BodyText, AlertDialogHost): a grid of the years in range, three a row, the displayed year in the
// bold colour, a selectable one picked on a click; the divider hands on to material3's.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.material3.SelectableDates
import app.internal.CalendarProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.TimeZone

@Suppress("UNCHECKED_CAST")
private fun <R> on(composer: Composer, body: @Composable () -> R): R =
    (body as Any as Function2<Composer, Int, R>).invoke(composer, 0)

@Suppress("UNUSED_PARAMETER")
fun BodyText(
    modifier: Modifier, displayedMonthMillis: Long, onYearSelected: (Any?) -> Unit, selectableDates: SelectableDates,
    calendarModel: CalendarProvider, yearRange: IntRange, colors: PickerColors, composer: Composer, changed: Int,
) = on(composer) {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = displayedMonthMillis
    val displayedYear = calendar.get(Calendar.YEAR)
    LazyVerticalGrid(GridCells.Fixed(3), modifier) {
        items(yearRange.count()) { index ->
            val year = yearRange.first + index
            val enabled = selectableDates.isSelectableYear(year)
            Box(
                Modifier.requiredSize(72.dp, 36.dp).clickable(enabled) { onYearSelected(year) },
                contentAlignment = Alignment.Center,
            ) {
                androidx.compose.material3.Text(
                    year.toString(),
                    color = if (year == displayedYear) colors.enabledBoldTextColor
                    else if (enabled) colors.enabledTextColor else colors.defaultTextColor,
                )
            }
        }
    }
}

/** HorizontalDivider; bits 0 and 1 of [defaults] take the modifier and the thickness at their defaults. */
fun AlertDialogHost(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, defaults: Int) = on(composer) {
    HorizontalDivider(
        if (defaults and 1 == 0 && modifier != null) modifier else Modifier,
        if (defaults and 2 == 0) thickness.dp else DividerDefaults.Thickness,
        color,
    )
}
