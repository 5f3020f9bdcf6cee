// Stand-in for an R8-merged class of static helpers (short name com.bumptech.glide.d); each member
// hands on to the library call it stands for.
package com.bumptech.glide

import java.util.concurrent.Executor

object d_2 {
    /** Runs [task] on [executor]. */
    @JvmStatic
    fun q(task: Runnable, executor: Executor) {
        executor.execute(task)
    }
}
