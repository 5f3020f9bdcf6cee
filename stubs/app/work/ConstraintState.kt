// Stand-in for WorkManager's ConstraintsNotMet state (library internals under an invented name).
package app.work

/** The constraints are not met; [reason] is the WorkManager stop reason. */
data class ConstraintState(val reason: Int) : ConstraintEvent
