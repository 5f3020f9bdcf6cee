package E0

/** The exercise pager's read ([kind] as the callers pass it; 5 for the settled page): the page the pager shows. */
class d_2(private val pager: K_2, private val kind: Int) : () -> Int {
    override fun invoke(): Int = pager.d.d.intValue
}
