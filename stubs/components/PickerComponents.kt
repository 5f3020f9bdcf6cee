// Stand-in for material3 date picker's internals under invented names: its calendar model (the
// CalendarProvider stand-in), the displayed month (CalendarMonth: the month read) and its string
// lookup, which hands on to the resources of the composition's context.
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource


class PickerNavigator(val month: Int)

@Suppress("UNCHECKED_CAST")
fun localizedString(composer: Composer, id: Int): String {
    val body: @Composable () -> String = { stringResource(id) }
    return (body as Any as Function2<Composer, Int, String>).invoke(composer, 0)
}
