// Stand-in for the log tag of WorkManager's network-request constraint controller (library
// internals under an invented name).
package app.work

import androidx.work.Logger

object ConstraintTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
