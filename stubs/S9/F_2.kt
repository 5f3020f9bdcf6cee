// Stand-in for Firebase Auth's UserProfileChangeRequest.Builder (R8 short name S9.F_2; firebase-auth is not served here).
package S9

import android.net.Uri

/**
 * The profile change being built: the new display name [c] and photo [d], and the flags [a] / [b]
 * that the display name / photo are to be removed.
 */
class F_2 {
    @JvmField
    var c: String? = null

    @JvmField
    var d: Uri? = null

    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Boolean = false
}
