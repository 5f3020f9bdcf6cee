// Stand-in for ListViewAutoScrollHelper's state (library internals under an invented name): the view,
// the list, the ramp and its flags; canScroll() asks the list whether it can still move.
package app.scroll

import android.view.View
import android.widget.ListView

class ListAutoScroller(@JvmField val targetView: View, @JvmField val listView: ListView, @JvmField val ramp: ScrollRamp) {
    @JvmField var animating: Boolean = false
    @JvmField var needsReset: Boolean = false
    @JvmField var needsCancel: Boolean = false

    fun canScroll(): Boolean {
        val direction = if (ramp.velocity < 0) -1 else 1
        return listView.canScrollList(direction)
    }
}
