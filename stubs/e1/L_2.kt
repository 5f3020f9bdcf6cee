// Stand-in for the Compose runtime's change-list Operations (R8 short name e1.L_2; internal in the
// runtime): the op-code stack and the object-argument array the compiled code writes into.
package e1

class L_2 {
    /** One pushed op code: [a] int arguments, [b] object arguments. */
    class Op(@JvmField val a: Int, @JvmField val b: Int)

    @JvmField var d: Array<Op> = Array(16) { Op(0, 0) }
    @JvmField var e: Int = 0
    @JvmField var h: Array<Any?> = arrayOfNulls(16)
    @JvmField var i: Int = 0
}
