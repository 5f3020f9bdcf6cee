// Stand-in for Firebase Auth's TotpMultiFactorAssertion under an invented name (firebase-auth is not served here).
package auth

class TotpAssertion(val secretKey: String, val oneTimePassword: String) : MultiFactorAssertion("totp")
