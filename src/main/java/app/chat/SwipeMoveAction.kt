package app.chat

import app.outbox.Folder

/** A row's swipe to the next (kind 0) or previous (kind 1) folder: hands [folder] to [onMove]. */
class SwipeMoveAction(private val onMove: (Any?) -> Any?, private val folder: Folder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onMove.invoke(folder)
        return Unit
    }
}
