// Stand-in for foundation's CursorAnimationState (R8 short name R0.m_2; internal to the library): whether the
// cursor blinks (a) and the cursor's alpha (c), which the blink job writes.
package R0

class m_2(@JvmField val a: Boolean) {
    @JvmField
    val c = a1.i0_2(0f)
}
