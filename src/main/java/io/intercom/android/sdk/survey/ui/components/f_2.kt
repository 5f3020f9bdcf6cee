package io.intercom.android.sdk.survey.ui.components

/**
 * App click handler selected by [kind]. Kind 25 is the day-list sheet's own click: the clickable
 * consumes the tap so it does not reach the scrim behind the sheet, and the handler has nothing
 * more to do.
 */
class f_2(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
