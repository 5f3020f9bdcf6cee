// Stand-in for Flutter's InputConnectionAdaptor (io.flutter.plugin.editing, R8 name d_2): an input
// connection over the editable text [d] of a field described by [e]; d(...) and e(...) move the
// selection horizontally and vertically.
package io.flutter.plugin.editing

import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo

class d_2(
    view: View,
    @JvmField val e: EditorInfo,
    @JvmField val d: SpannableStringBuilder,
) : BaseInputConnection(view, true) {

    override fun getEditable(): Editable = d

    /** Moves the selection end one code point left or right; with [extend] the start stays. */
    fun d(left: Boolean, extend: Boolean): Boolean {
        val start = Selection.getSelectionStart(d)
        val end = Selection.getSelectionEnd(d)
        if (start < 0 || end < 0) {
            return false
        }
        val newEnd = if (left) {
            if (end <= 0) 0 else Character.offsetByCodePoints(d, end, -1)
        } else {
            if (end >= d.length) d.length else Character.offsetByCodePoints(d, end, 1)
        }
        if (start != end && !extend) {
            val edge = if (left) minOf(start, end) else maxOf(start, end)
            setSelection(edge, edge)
        } else if (extend) {
            setSelection(start, newEnd)
        } else {
            setSelection(newEnd, newEnd)
        }
        return true
    }

    /** Moves the selection end to the same column of the line above or below. */
    fun e(up: Boolean, extend: Boolean): Boolean {
        val start = Selection.getSelectionStart(d)
        val end = Selection.getSelectionEnd(d)
        if (start < 0 || end < 0) {
            return false
        }
        val lineStart = d.lastIndexOf('\n', end - 1) + 1
        val column = end - lineStart
        val newEnd = if (up) {
            if (lineStart == 0) {
                0
            } else {
                val previousStart = d.lastIndexOf('\n', lineStart - 2) + 1
                minOf(previousStart + column, lineStart - 1)
            }
        } else {
            val lineEnd = d.indexOf('\n', end).let { if (it < 0) d.length else it }
            if (lineEnd == d.length) {
                d.length
            } else {
                val nextEnd = d.indexOf('\n', lineEnd + 1).let { if (it < 0) d.length else it }
                minOf(lineEnd + 1 + column, nextEnd)
            }
        }
        if (extend) setSelection(start, newEnd) else setSelection(newEnd, newEnd)
        return true
    }
}
