// Stand-in for the Intercom SDK single-choice question's selection (not served).
package io.intercom.android.sdk.survey.ui.questiontype.choice

import runtime.MutableValue
import uicore.ElementModifier

object SingleChoiceQuestionKt {
    /** Selecting a choice stores it and answers with it. */
    @JvmStatic
    fun b(modifier: ElementModifier, selected: MutableValue, onAnswer: (Any?) -> Any?, questionId: String, choice: String): Any {
        selected.value = choice
        onAnswer(choice)
        return Unit
    }
}
