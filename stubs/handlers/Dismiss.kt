// Stand-in for an R8-merged completion handler under an invented name: runs the callback when the job ends.
package handlers

class Dismiss(val callback: () -> Unit, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callback()
    }
}
