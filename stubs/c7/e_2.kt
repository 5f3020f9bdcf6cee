// Stand-in for a library future under a shrunk name (R8 c7.e_2): a FutureTask.
package c7

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class e_2(callable: Callable<Any?>) : FutureTask<Any?>(callable)
