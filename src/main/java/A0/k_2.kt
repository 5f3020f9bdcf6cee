package A0

/**
 * The transcript card's slide offsets: given the card's height, kind 6 is where it enters from and
 * kind 7 where it leaves to, half its height below its place.
 */
class k_2(val kind: Int) : Kd.c_2 {
    override fun invoke(p1: Any?): Any? {
        val height = p1 as Int
        return when (kind) {
            6 -> height / 2
            else -> height / 2
        }
    }
}
