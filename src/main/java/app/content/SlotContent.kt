package app.content

import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.pebbles.PebbleItem

/** Kind 9: the report detail list's first row, the report's title. */
class SlotContent(val kind: Int, val prompt: PebbleItem, val changes: MutableState<String?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        a1.composing(composer as a1.k_2) { Text(prompt.title, color = Color.White) }
        return Unit
    }
}
