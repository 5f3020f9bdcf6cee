package o1

/** The calendar's animation step ([kind] as the callers pass it; 4 for the day offset): each animated value goes into the float state. */
class q_2(private val state: a1.Z_2, private val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        state.floatValue = value
    }
}
