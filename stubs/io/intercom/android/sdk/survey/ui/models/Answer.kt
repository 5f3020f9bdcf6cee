// Stand-in for the Intercom SDK's survey answer model (not served): a multiple answer is the set of
// choices, kept as one comma-separated string.
package io.intercom.android.sdk.survey.ui.models

sealed class Answer {
    data class MultipleAnswer(val answers: Set<String>) : Answer() {
        companion object {
            fun fromString(text: String): MultipleAnswer =
                MultipleAnswer(text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet())
        }
    }
}
