package runnables

import functions.Thunk

/** Kind 7: runs [action] when an animation ends. */
class RunAction(private val action: Thunk, private val kind: Int) : Runnable {
    override fun run() = action.invoke()
}
