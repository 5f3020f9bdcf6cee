// Stand-in for material3 date picker's year selection lambda (a library lambda under an invented
// name): kind 2 closes the year picker and scrolls the months list to the picked year's displayed month.
package actions

import androidx.compose.runtime.MutableState
import components.PickerNavigator
import input.PickerTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.PickerListener

class PickerAction(
    val scope: CoroutineScope,
    val state: MutableState<Any?>,
    val theme: PickerTheme,
    val listener: PickerListener,
    val navigator: PickerNavigator,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(year: Any?) {
        if (kind != 2) return
        state.value = !(state.value as Boolean)
        scope.launch { theme.scrollToItem(((year as Int) - listener.first) * 12 + navigator.month - 1) }
    }
}
