// Stand-in for Flutter's TextInputPlugin (io.flutter.plugin.editing), with the two fields the
// shrunk code reads: b = the input method manager, j = the current input connection.
package io.flutter.plugin.editing

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

class TextInputPlugin(@JvmField val b: InputMethodManager) {
    @JvmField
    var j: InputConnection? = null
}
