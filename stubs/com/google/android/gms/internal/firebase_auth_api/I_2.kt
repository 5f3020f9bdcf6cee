// Stand-in for Firebase Auth's internal request interface, which writes a request as its JSON body (library internals under an invented name).
package com.google.android.gms.internal.firebase_auth_api

interface I_2 {
    /** The request's JSON body. */
    fun zza(): String
}
