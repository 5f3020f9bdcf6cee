// Stand-in for Compose foundation's scrolling internals (library internals under invented names):
// the scroll logic's orientation and direction, a scroll session's dispatcher, the animation node,
// and a target that scrolls by a delta.
package app.scroll

import androidx.compose.ui.geometry.Offset

/** Maps a delta onto the orientation's axis; [reverse] flips it. */
class ScrollLogic(val vertical: Boolean, val reverse: Boolean) {
    fun toOffset(delta: Float): Offset = if (vertical) Offset(0f, delta) else Offset(delta, 0f)
    fun toDelta(offset: Offset): Float = if (vertical) offset.y else offset.x
    fun adjust(offset: Offset): Offset = if (reverse) offset * -1f else offset
}

class ScrollScope

/** Dispatches a scroll to [target] and reports what it consumed. */
class ScrollDispatcher(val scrollScope: ScrollScope, private val logic: ScrollLogic, private val target: ScrollTarget) {
    fun dispatchScroll(scope: ScrollScope, offset: Offset, source: Int): Offset =
        logic.toOffset(target.scrollBy(logic.toDelta(offset)))
}

class ScrollSession(val logic: ScrollDispatcher)

class ScrollAnimationNode(val reverseDirection: Boolean, val scrollLogic: ScrollLogic)

class ScrollOwner

class ScrollConfig

/** Scrolls by a delta and returns the part it consumed. */
fun interface ScrollTarget {
    fun scrollBy(delta: Float): Float
}
