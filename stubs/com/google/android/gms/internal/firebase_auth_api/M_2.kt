// Stand-in for Firebase Auth's API call base (R8 short name firebase_auth_api.M_2; firebase-auth is not
// served here): the app [c], the user [d] it is made for, and the callbacks [e] (result) and [f] (failure).
package com.google.android.gms.internal.firebase_auth_api

open class M_2 {
    @JvmField
    var c: L9.h_2? = null

    @JvmField
    var d: T9.e_2? = null

    @JvmField
    var e: S9.h_2? = null

    @JvmField
    var f: S9.h_2? = null

    /** Sets the app the call is made for. */
    fun b(app: L9.h_2): M_2 {
        c = app
        return this
    }
}
