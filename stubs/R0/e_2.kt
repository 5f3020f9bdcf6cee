// Stand-in for Compose foundation's legacy platform text input service adapter (R8 short name R0.e_2;
// library internals): [a] the text input node it serves, f() stops the running input session,
// k(node) lets the node go.
package R0

import kotlinx.coroutines.Job

class e_2 {
    @JvmField var a: t_2? = null

    @JvmField var session: Job? = null

    fun f() {
        session?.cancel()
        session = null
    }

    fun k(node: t_2) {
        if (a === node) a = null
    }
}
