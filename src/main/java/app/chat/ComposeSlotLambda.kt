/*
 * Acts as a four-argument function whose job is chosen by kind: kinds 0 and 1 draw one list
 * element as Compose item content, and any other kind asks the platform AutofillManager for
 * autofill. For kind 0 the items element at the index must be a String path, for kind 1 a
 * ResultEntry, and scope must be a MutableState that ComposeScreens.readIntState reads once per
 * element. A wrong kind for the objects given fails with a ClassCastException.
 */
package app.chat

import android.view.autofill.AutofillManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.outbox.ResultEntry

class ComposeSlotLambda(private val kind: Int, private val items: Any, private val scope: Any) : (Any?, Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, index: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changed = (changed as Number).toInt()
                var dirty = changed
                // The 0x6 bits of changed hold what the caller already knows about item, and item
                // is compared only when they are zero, adding 0x4 if it differs or 0x2 if not; the
                // 0x30 bits work the same way for the index, with 0x20 or 0x10.
                if ((changed and 0x6) == 0) {
                    dirty = changed or (if (composer.changed(item)) 0x4 else 0x2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 0x20 else 0x10)
                }
                // For example, changed = 0x80 with item and index both unchanged gives dirty =
                // 0x92, so the body is skipped if the composer allows it; a differing item sets
                // 0x4 instead, and the element is drawn again.
                if ((dirty and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val imagePath = (items as List<*>)[itemIndex] as String
                    // The start and end calls must stay paired so the composition stays balanced,
                    // and each kind uses its own fixed group key.
                    composer.startReplaceGroup(1977198345)
                    ComposeScreens.imageEntry(
                        imagePath,
                        ComposeScreens.readIntState(scope as MutableState<Any?>),
                        a1.H_2(composer),
                        0,
                    )
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val itemIndex = (index as Number).toInt()
                val composer = composer as Composer
                val changed = (changed as Number).toInt()
                var dirty = changed
                if ((changed and 0x6) == 0) {
                    dirty = changed or (if (composer.changed(item)) 0x4 else 0x2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(itemIndex)) 0x20 else 0x10)
                }
                if ((dirty and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = (items as List<*>)[itemIndex] as ResultEntry
                    composer.startReplaceGroup(1547929801)
                    ComposeScreens.conversationItem(
                        entry,
                        ComposeScreens.readIntState(scope as MutableState<Any?>),
                        a1.H_2(composer),
                        0,
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // In this branch the four arguments are plain numbers; they are set on
                // requester.f, which is then passed as the bounds argument of requestAutofill.
                val left = (item as Number).toInt()
                val top = (index as Number).toInt()
                val right = (composer as Number).toInt()
                val bottom = (changed as Number).toInt()
                val requester = items as r1.b_2
                requester.f.set(left, top, right, bottom)
                (requester.a.b as AutofillManager).requestAutofill(requester.c, (scope as Q1.H_2).b, requester.f)
            }
        }
    }
}
