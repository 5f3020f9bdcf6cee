// Stand-in for Firebase Auth's update-profile API call (R8 short name firebase_auth_api.p_2; firebase-auth
// is not served here).
package com.google.android.gms.internal.firebase_auth_api

/** Changes the user's profile as [request] says. */
class p_2(val request: S9.G) : M_2()
