// Stand-in for Firebase Auth's API client callback bridge (R8 name): p hands the updated user on with its request info.
package com.google.android.gms.internal.firebase_auth_api

fun interface C {
    fun p(requestInfo: o0_2?, user: l0_2)
}
