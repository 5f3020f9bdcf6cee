// Stand-in for Glide's GlideExecutor under an invented name: a named fixed-size thread pool.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class PoolExecutor(threads: Int) : Executor {
    private val pool = Executors.newFixedThreadPool(threads)

    override fun execute(command: Runnable) = pool.execute(command)
}
