// Stand-in for Compose UI's focus owner (R8 short name v1.q_2; library internals): a focus manager that
// hands on to the real one; h(direction, flag) moves focus in the direction with that id (1 next,
// 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit). The public moveFocus takes no flag.
package v1

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class q_2(@JvmField val real: FocusManager) : m_2, FocusManager by real {
    fun h(direction: Int, flag: Boolean): Boolean = real.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        }
    )
}
