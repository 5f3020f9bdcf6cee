package app.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.pebbles.PebbleItem

/** The report detail list's rows by index: kind 0 a report image's address, kind 1 an alternative. */
class ComposeSlotLambda(val kind: Int, val items: List<*>, val changes: MutableState<String?>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[(index as Number).toInt()]
        a1.composing(composer as a1.k_2) { Text(item.toString(), color = Color.White) }
        return Unit
    }
}

/** Kind 0: the working bubble, what the agent is working on. */
class BubbleContent(val prompt: PebbleItem, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        a1.composing(composer as a1.k_2) { Text(prompt.workingOn.orEmpty(), color = Color.White) }
        return Unit
    }
}
