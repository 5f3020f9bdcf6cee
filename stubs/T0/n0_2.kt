// Stand-in for Compose foundation's TextFieldSelectionManager internals (R8 short name T0.n0_2; library
// internals): k() whether it is enabled, n() the current value, [d] the text field state whose d() is
// the current layout result; h enters selection mode, t shows or hides the floating toolbar, q sets
// the handle state, magnifierCenter is the selection magnifier's centre for the magnifier's size.
package T0

abstract class n0_2 {
    fun interface FieldState {
        fun d(): Any?
    }

    @JvmField var d: FieldState? = null

    abstract fun k(): Boolean

    abstract fun n(): g2.w_2

    abstract fun h(selectionMode: Boolean)

    abstract fun t(show: Boolean)

    abstract fun q(state: I0.T_2)

    abstract fun magnifierCenter(magnifierSize: Any?): Any?
}
