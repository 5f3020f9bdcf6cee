// Stand-in for Firebase Auth's PhoneAuthProvider.getCredential under an invented name: makes the S9.u_2 stand-in.
package auth

object PhoneCredential {
    fun create(verificationId: String, smsCode: String): S9.u_2 = S9.u_2(verificationId, smsCode)
}
