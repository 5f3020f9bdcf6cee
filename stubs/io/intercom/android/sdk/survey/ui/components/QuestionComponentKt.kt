// Stand-in for the Intercom SDK survey question's keyboard action (not served).
package io.intercom.android.sdk.survey.ui.components

import app.ui.ActionScope
import io.intercom.android.sdk.survey.QuestionState
import typography.TextAppearance
import uicore.ElementModifier

object QuestionComponentKt {
    /** The IME action answers with the question's current answer. */
    @JvmStatic
    fun c(state: QuestionState, onAnswer: (Any?) -> Any?, style: TextAppearance, modifier: ElementModifier, scope: ActionScope): Any {
        onAnswer(state.answer)
        return Unit
    }
}
