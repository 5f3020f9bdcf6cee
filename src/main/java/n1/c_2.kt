package n1

import app.workout.ui.NativeExercisePage
import app.workout.ui.id

/** Key blocks of the app's lists ([kind] as the callers pass it; 4): a pager page's key is its exercise's id, as TabbedContent's pager keys do. */
class c_2(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: Any?): Any? = (first as List<NativeExercisePage>)[page as Int].id
}
