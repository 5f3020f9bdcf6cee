// Stand-in for the cloud_firestore plugin's error reporting under an invented name: hands the error to the result.
package errors

import pigeon.PigeonResult

object Offset {
    @JvmStatic
    fun report(result: PigeonResult, error: Exception) = result.error(error)
}
