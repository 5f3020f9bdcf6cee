// Stand-in for the Intercom SDK's survey state (not served): the content's secondary call to action
// and its label.
package io.intercom.android.sdk.survey

sealed class SurveyState {
    sealed class Content : SurveyState() {
        class SecondaryCta(val label: String) : Content()
    }
}
