// Stand-in for an R8-merged posted task (Media3's video renderer event dispatch) under an invented name.
package exec

class PostedTask(val kind: Int, val owner: Any?, val value: Any?) : Runnable {
    var ran = false
        private set

    override fun run() {
        ran = true
    }
}
