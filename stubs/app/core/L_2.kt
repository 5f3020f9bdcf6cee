// Stand-in for a holder of library internals under a shrunk name (R8 L_2): b the output writer, c the
// processing flag (or a scheduled future), d the step to finish; N drops the schedule.
package app.core

class L_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = java.util.concurrent.atomic.AtomicBoolean(false)
    @JvmField var d: Any? = null

    fun N() {
        c = null
    }
}
