// Stand-in for Firebase Auth's API client (R8 short name c4.p_2; firebase-auth is not served here).
// No sign-in service stands behind it, so no user is ever signed in through it.
package c4

import com.google.android.gms.internal.firebase_auth_api.M_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuthException

class p_2 {
    /**
     * Submits [call] and returns its outcome as a Task. The user the call is made for ([M_2.d]) has
     * no record with a service where no one has signed in, so the Task fails as the service
     * answers an unknown user.
     */
    fun S(call: M_2): Task<Any?> =
        Tasks.forException(
            FirebaseAuthException(
                "ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.",
            )
        )
}
