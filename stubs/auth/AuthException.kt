// Stand-in for Firebase Auth's FirebaseAuthException as the reCAPTCHA handler raises it, under an invented name.
package auth

class AuthException(message: String) : Exception(message)
