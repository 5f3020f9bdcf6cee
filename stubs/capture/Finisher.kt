// Stand-in for CameraX's capture result delivery (TakePictureCallback's executor side) under an invented name.
package capture

import java.util.concurrent.Executor

/** Delivers capture results on [executor]; [results] keeps what was delivered. */
class Finisher(@JvmField val executor: Executor) {
    val results = ArrayList<Any?>()
}
