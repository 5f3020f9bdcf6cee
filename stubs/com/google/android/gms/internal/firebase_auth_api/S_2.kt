// Stand-in for a Firebase Auth internal called before a phone-credential API call is built (R8 short
// name firebase_auth_api.S_2; firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api

object S_2 {
    /** Called before a phone-credential call is built; no caller uses a result and there is nothing here for it to set up. */
    @JvmStatic
    fun a() {
    }
}
