// Stand-in for the firebase_auth plugin's exception conversion under an invented name.
package errors

import camera.ChannelError
import com.google.firebase.auth.FirebaseAuthException

object ExceptionMapper {
    /** The error Dart gets for [e]: a Firebase Auth error keeps its code. */
    fun toChannelError(e: Exception): ChannelError = when (e) {
        is FirebaseAuthException -> ChannelError(e.errorCode, e.message, null)
        else -> ChannelError("unknown", e.message, null)
    }
}
