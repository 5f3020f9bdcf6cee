// Stand-in for a foundation gesture's velocity holder (R8 short name u0.v_2; library internals):
// `a(value, velocity)` records the latest value and velocity of a decaying animation.
package u0

class v_2 {
    @JvmField var value = 0f
    @JvmField var velocity = 0f

    fun a(value: Float, velocity: Float) {
        this.value = value
        this.velocity = velocity
    }
}
