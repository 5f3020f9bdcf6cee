// Stand-in for Firebase Auth's provider user info (R8 name): d the provider id, e the email.
package com.google.android.gms.internal.firebase_auth_api

class r0_2(@JvmField val d: String?) {
    @JvmField var e: String? = null
}
