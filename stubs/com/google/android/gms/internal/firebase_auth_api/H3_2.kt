// Stand-in for Tink's HybridConfig.register (R8 short name firebase_auth_api.H3_2): hands on to tink-android.
package com.google.android.gms.internal.firebase_auth_api

object H3_2 {
    @JvmStatic
    fun a() {
        com.google.crypto.tink.hybrid.HybridConfig.register()
    }
}
