// Stand-in for the Intercom SDK's text field saver (not served): restores a field's value from the
// list it was saved as (its text, then the selection's start and end).
package io.intercom.android.sdk.m5.utils

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object TextFieldSaver {
    fun restore(saved: List<*>): TextFieldValue {
        val text = saved.getOrNull(0) as? String ?: ""
        val start = saved.getOrNull(1) as? Int ?: text.length
        return TextFieldValue(text, TextRange(start, saved.getOrNull(2) as? Int ?: start))
    }
}
