// Stand-in for Firebase Auth's sign-in result callback under an invented name: the S9.h_2 stand-in for [auth].
package auth

import com.google.firebase.auth.FirebaseAuth

class SignInListener(auth: FirebaseAuth) : S9.h_2(auth, 0)
