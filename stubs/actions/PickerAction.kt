// Stand-in for material3 date picker's year selection lambda (a library lambda under an invented
// name): kind 2 closes the year picker and scrolls the months list to the picked year's displayed month.
package actions

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import components.PickerNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
class PickerAction(
    val scope: CoroutineScope,
    val state: MutableState<Any?>,
    val theme: LazyListState,
    val listener: IntRange,
    val navigator: PickerNavigator,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(year: Any?) {
        if (kind != 2) return
        state.value = !(state.value as Boolean)
        scope.launch { theme.scrollToItem(((year as Int) - listener.first) * 12 + navigator.month - 1) }
    }
}
