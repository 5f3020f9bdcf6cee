// Stand-in for Firebase Auth's PhoneAuthCredential (R8 short name S9.u_2; firebase-auth is not served here).
package S9

class u_2(val verificationId: String? = null, val smsCode: String? = null) : Cloneable {
    /** A copy of this credential. */
    public override fun clone(): u_2 = super.clone() as u_2
}
