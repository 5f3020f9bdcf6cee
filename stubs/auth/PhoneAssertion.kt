// Stand-in for Firebase Auth's PhoneMultiFactorAssertion under an invented name (firebase-auth is not served here).
package auth

class PhoneAssertion(val credential: S9.u_2) : MultiFactorAssertion("phone")
