// Stand-in for a Compose foundation text handle state (R8 short name T0.o_2; library internals): a()
// is the handle's current position (Offset bits), read from whoever owns it.
package T0

class o_2(private val position: () -> Long) {
    fun a(): Long = position()
}
