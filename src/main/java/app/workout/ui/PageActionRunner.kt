/*
 * Runs one of three page actions chosen by kind: 0 selects the page, 1 opens coach chat, and any
 * other value toggles the page's timer group for the current day.
 */
package app.workout.ui

import app.action.ActionEnvelope

class PageActionRunner(
    private val viewModel: WorkoutSessionState,
    private val page: NativeExercisePage,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                // Selection is skipped while the page's form task is "inProgress", so neither
                // selectedItem nor the listener changes.
                if (page.formTaskState != "inProgress") {
                    viewModel.selectedItem = page
                    viewModel.notifyListener()
                }
            }
            1 -> {
                val feedbackId = page.feedbackId
                // Without a feedbackId the chat opens with an empty parameter map.
                viewModel.dispatchLeave(
                    ActionType.openCoachChat,
                    if (feedbackId != null) mapOf("messageId" to feedbackId) else emptyMap()
                )
            }
            else -> {
                val groupKey = page.groupKey
                // The second argument is built per group, e.g. "timer:legs" for groupKey "legs".
                viewModel.submitAction(
                    ActionEnvelope(
                        ActionType.toggleTimer,
                        mapOf(
                            "day" to viewModel.currentDay,
                            "groupKey" to groupKey
                        )
                    ),
                    "timer:$groupKey"
                )
            }
        }
        return Unit
    }
}
