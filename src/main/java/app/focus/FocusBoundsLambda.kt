/*
 * Handles a focus event. In case 0 it moves Android view focus into the view tied to a
 * FocusRequester, passing the bounds of the currently active focus node as a hint after converting
 * them into that view's coordinates. If the view refuses focus, the event is cancelled. Any other
 * case only looks the view up.
 */
package app.focus

import android.graphics.Rect
import android.view.View
import focuscore.FocusEventArgs
import focuscore.FocusKeys
import focuscore.FocusNodes
import focuscore.FocusOwnerImpl
import node.FocusUtils

class FocusBoundsLambda(
    private val focusRequester: FocusRequester,
    private val caseIndex: Int,
) : (FocusEventArgs) -> Unit {

    override fun invoke(event: FocusEventArgs) {
        when (caseIndex) {

            0 -> {
                val focusRequester = focusRequester
                val view: View = FocusViews.viewOf(focusRequester)

                // Nothing happens when the view or one of its descendants already holds focus, so
                // a repeated event does not request focus again.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = FocusUtils.ownerOf(focusRequester).focusOwner
                    val rootView = FocusUtils.rootViewOf(focusRequester)
                    val direction = event.direction
                    val keyDirection = FocusKeys.toAndroidDirection(direction)

                    val rootLocation = IntArray(2)
                    rootView.getLocationOnScreen(rootLocation)

                    val viewLocation = IntArray(2)
                    view.getLocationOnScreen(viewLocation)

                    val node = FocusNodes.findActive((focusOwner as FocusOwnerImpl).rootNode)
                    val nodeInterface = node?.let { FocusNodes.boundsOf(it) }

                    // Bounds are truncated to ints, then shifted from root to view coordinates
                    val focusRect = nodeInterface?.let {
                        // For example, a root at screen (0, 100) and a view at (20, 150) give a
                        // delta of (-20, -50). A node left edge of 30.7 is truncated to 30 and
                        // becomes 10.
                        val deltaX = rootLocation[0] - viewLocation[0]
                        val deltaY = rootLocation[1] - viewLocation[1]

                        Rect(
                            it.left.toInt() + deltaX,
                            it.top.toInt() + deltaY,
                            it.right.toInt() + deltaX,
                            it.bottom.toInt() + deltaY
                        )
                    }

                    // When no active node is found, focusRect is null and the request is made
                    // without a source rectangle.
                    if (!FocusKeys.requestFocus(view, keyDirection, focusRect)) {
                        event.cancelled = true
                    }
                }
            }

            else -> {
                FocusViews.viewOf(focusRequester)
            }
        }

    }
}
