// Stand-in for WorkManager's constraint-state callback, the function a network-request constraint
// controller reports to (library internals under an invented name).
package app.constraints

import app.work.ConstraintEvent

fun interface ConstraintListener {
    operator fun invoke(event: ConstraintEvent)
}
