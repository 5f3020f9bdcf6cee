// Stand-in for Compose UI's content-capture manager (library internals under a shrunk name, R8 s1.d_2):
// holds the translation responses handed to it; a the view, f whether capture is on, U the ids seen last
// time, e the ids shown now, d the queued events and T their time, R the signal that events wait, j queues
// the appear pass for a node, c keeps the ids just seen, n sends the queued events, W whether a check is due.
package s1

import android.util.LongSparseArray

class d_2(@JvmField val a: AndroidComposeView) {
    class Signal {
        @JvmField var signals = 0

        fun j(value: Any?) {
            signals++
        }
    }

    @JvmField val translations = LongSparseArray<Any?>()
    @JvmField var enabled = true
    @JvmField var U = n0.m_2()
    @JvmField var current = n0.m_2()
    @JvmField val d: MutableList<e_2> = ArrayList()
    @JvmField var T: Long = 0L
    @JvmField val R = Signal()
    @JvmField var V: Any? = null
    @JvmField var W = false
    @JvmField val appearPasses: MutableList<Any?> = ArrayList()
    @JvmField val sent: MutableList<e_2> = ArrayList()

    fun f(): Boolean = enabled

    fun e(): n0.m_2 = current

    fun j(node: Any?, previous: Any?) {
        appearPasses.add(node)
    }

    fun c(ids: n0.m_2) {
        U = ids
    }

    fun n() {
        sent.addAll(d)
        d.clear()
    }
}
