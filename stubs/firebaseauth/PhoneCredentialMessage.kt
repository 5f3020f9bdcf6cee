// Stand-in for the firebase_auth plugin's pigeon PhoneCredential message under an invented name.
package firebaseauth

class PhoneCredentialMessage(val verificationId: String, val smsCode: String)
