// Stand-in for Firebase Auth's internal API callback (R8 name): l delivers the response, zza a failure message.
package com.google.android.gms.internal.firebase_auth_api

interface Q_2 {
    fun l(response: J_2)

    fun zza(message: String)
}
