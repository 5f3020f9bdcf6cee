package app.action

import app.workout.ui.ActionType

/** One user action for Dart: its type and its arguments. */
data class ActionEnvelope(val actionType: ActionType, val payload: Map<String, Any?>)
