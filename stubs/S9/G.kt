// Stand-in for Firebase Auth's UserProfileChangeRequest (R8 short name S9.G; firebase-auth is not served here).
package S9

/** A profile change: new display name and photo URI, and whether each is to be removed. */
class G(
    val displayName: String?,
    val photoUri: String?,
    val removeDisplayName: Boolean,
    val removePhotoUri: Boolean,
)
