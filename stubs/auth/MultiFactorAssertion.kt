// Stand-in for Firebase Auth's MultiFactorAssertion under an invented name (firebase-auth is not served here).
package auth

abstract class MultiFactorAssertion(val factorId: String)
