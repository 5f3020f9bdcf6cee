// Stand-in for Firebase Auth's phone-credential API call (R8 short name firebase_auth_api.u_2;
// firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api

/** A call that applies the phone [credential] to the user; [kind] selects the call. */
class u_2(val credential: S9.u_2, val kind: Int) : M_2()
