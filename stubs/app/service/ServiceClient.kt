// Stand-in for a Play services client connection (library internals under an invented name): its
// connection tracker and the result it was last given.
package app.service

class ServiceClient(@JvmField val tracker: Tracker) {
    class Tracker {
        @JvmField var state: Int = 0
        @JvmField val reports: MutableList<Pair<Int, Results>> = ArrayList()

        fun setState(state: Int) {
            this.state = state
        }

        fun report(cause: Int, result: Results) {
            reports.add(cause to result)
        }
    }

    @JvmField var lastResult: Results? = null

    fun deliver(result: Results) {
        lastResult = result
    }
}
