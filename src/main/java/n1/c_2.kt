package n1

import app.workout.ui.SwipeVelocity
import app.workout.ui.NativeExercisePage
import app.workout.ui.id

/**
 * Blocks of the app's lists and gestures ([kind] as the callers pass it). 4: a pager page's key is its
 * exercise's id, as TabbedContent's pager keys do. 5: a day swipe starts, and its velocity is measured afresh.
 */
class c_2(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (kind == 5) {
            (first as SwipeVelocity).velocity.resetTracking()
            return Unit
        }
        return (first as List<NativeExercisePage>)[arg as Int].id
    }
}
