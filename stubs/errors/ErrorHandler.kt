// Stand-in for the cloud_firestore plugin's error reporting under an invented name.
package errors

import firestoreplugin.ReplyResult
import firestoreplugin.VoidResult

object ErrorHandler {
    @JvmStatic
    fun handle(result: Any, e: Exception) {
        when (result) {
            is ReplyResult -> result.error(e)
            is VoidResult -> result.error(e)
        }
    }
}
