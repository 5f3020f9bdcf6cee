package I0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.workout.ui.MultiActionCallback

/**
 * Kind 4 is a swipe row's content: the row (tap runs onClick, long press opens the menu) and its
 * menu, which gets the callback that closes it. Kind 5 is the report detail's body: the list of
 * the report, its images and its results (MultiActionCallback's list content) in the scaffold's
 * padding.
 */
class u0_2(@JvmField val f0: Any?, @JvmField val f1: Any?, @JvmField val f2: Any?, @JvmField val f3: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?, c: Any?, flags: Any?): Any? {
        val composer = c as a1.k_2
        when (kind) {
            4 -> a1.composing(composer) {
                val onClick = f0 as (() -> Any?)
                val menuExpanded = f1 as MutableState<Any?>
                val rowContent = k1.f_2.composable<@Composable RowScope.() -> Unit>(f2!!)
                val menuContent = k1.f_2.composable<@Composable (() -> Any?) -> Unit>(f3!!)
                val dismiss = object : () -> Any? {
                    override fun invoke(): Any? {
                        menuExpanded.value = false
                        return Unit
                    }
                }
                Row(Modifier.fillMaxWidth().combinedClickable(onLongClick = { menuExpanded.value = true }) { onClick.invoke() }) {
                    rowContent()
                    DropdownMenu(expanded = menuExpanded.value == true, onDismissRequest = { dismiss.invoke() }) {
                        menuContent(dismiss)
                    }
                }
            }
            5 -> a1.composing(composer) {
                val padding = p1 as PaddingValues
                LazyColumn(Modifier.fillMaxSize().padding(padding), state = f0 as LazyListState) {
                    MultiActionCallback(6, f1, f2, f3).invoke(this)
                }
            }
        }
        return Unit
    }
}
