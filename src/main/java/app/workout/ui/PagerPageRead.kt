package app.workout.ui

/** The exercise pager's read ([kind] as the callers pass it; 5 for the settled page): the page the pager shows. */
class PagerPageRead(private val pager: E0.K_2, private val kind: Int) : () -> Int {
    override fun invoke(): Int = pager.d.d.intValue
}
