// Stand-in for Compose foundation's TextDragObserver (library internals, under the name the code uses):
// a text field's press and drag observer; startObserve/endObserve are its down and up.
package app.ui

import androidx.compose.ui.geometry.Offset

interface PageHost {
    fun startObserve()

    fun endObserve()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}
