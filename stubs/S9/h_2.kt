// Stand-in for Firebase Auth's callback that applies an API call's outcome to its FirebaseAuth
// (R8 short name S9.h_2; firebase-auth is not served here).
package S9

import com.google.firebase.auth.FirebaseAuth

open class h_2(val auth: FirebaseAuth, val kind: Int)
