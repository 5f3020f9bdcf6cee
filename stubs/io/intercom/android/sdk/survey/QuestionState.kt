// Stand-in for the Intercom SDK survey question state (not served).
package io.intercom.android.sdk.survey

class QuestionState(var answer: Any? = null)
