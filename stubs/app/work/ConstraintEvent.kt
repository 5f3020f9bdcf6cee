// Stand-in for WorkManager's constraints state (ConstraintsMet / ConstraintsNotMet; library
// internals under an invented name).
package app.work

/**
 * What a constraint controller reports: the constraints are met ([CONSTRAINTS_CHANGED]) or not met
 * for a stop reason ([ConstraintState]).
 */
sealed interface ConstraintEvent {
    /** The constraints are met. */
    data object Met : ConstraintEvent

    companion object {
        @JvmField
        val CONSTRAINTS_CHANGED: ConstraintEvent = Met
    }
}
