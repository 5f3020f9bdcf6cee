// Stand-in for Firebase Auth's MultiFactorResolver as the firebase_auth plugin stores it, under an invented name.
package firebaseauth

/** A pending multi-factor sign-in of the app [appName]: its [session] and the user [hints]. */
class MultiFactorResolverEntry(val appName: String, val session: MultiFactorSessionEntry, val hints: T9.e_2?)

/** The session of a pending multi-factor sign-in, holding the [pendingCredential]. */
class MultiFactorSessionEntry(val pendingCredential: String?)
