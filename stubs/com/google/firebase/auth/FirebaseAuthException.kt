// Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth is not served here).
package com.google.firebase.auth

/** A failed auth call: [errorCode] is the service's code (e.g. ERROR_USER_NOT_FOUND). */
open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
