package composeui

import functions.Thunk

/** Kind 14: nothing to do once the view shows (present answers on its own). */
class UiAction(private val kind: Int) : Thunk {
    override fun invoke() {}
}
