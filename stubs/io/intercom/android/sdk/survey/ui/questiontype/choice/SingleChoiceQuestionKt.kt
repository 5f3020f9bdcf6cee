// Stand-in for the Intercom SDK single-choice question's selection (not served).
package io.intercom.android.sdk.survey.ui.questiontype.choice

import uicore.ElementModifier
import androidx.compose.runtime.MutableState

object SingleChoiceQuestionKt {
    /** Selecting a choice stores it and answers with it. */
    @JvmStatic
    fun b(modifier: ElementModifier, selected: MutableState<Any?>, onAnswer: (Any?) -> Any?, questionId: String, choice: String): Any {
        selected.value = choice
        onAnswer(choice)
        return Unit
    }
}
