// Stand-in for the Intercom SDK's answer click (not served): the answer chosen and what takes it.
package io.intercom.android.sdk.survey.ui.questiontype

import io.intercom.android.sdk.survey.ui.models.Answer

class AnswerClickData(val answer: Answer, val onAnswer: (Answer) -> Unit)
