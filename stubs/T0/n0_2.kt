// Stand-in for Compose foundation's TextFieldSelectionManager internals (R8 short name T0.n0_2; library
// internals): k() whether it is enabled, n() the current value, [d] the text field state whose d() is
// the current layout result.
package T0

abstract class n0_2 {
    fun interface FieldState {
        fun d(): Any?
    }

    @JvmField var d: FieldState? = null

    abstract fun k(): Boolean

    abstract fun n(): g2.w_2
}
