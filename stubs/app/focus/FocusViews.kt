// Stand-in for Compose UI's lookup of a focus group's embedded view (library internals, under the name
// the code uses).
package app.focus

import android.view.View

object FocusViews {
    @JvmStatic
    fun viewOf(node: FocusRequester): View = node.embeddedView
}
