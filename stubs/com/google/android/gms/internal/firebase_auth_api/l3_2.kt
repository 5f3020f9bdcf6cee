// Stand-in for Tink's TinkFips.useOnlyFips (R8 short name firebase_auth_api.l3_2): hands on to tink-android.
package com.google.android.gms.internal.firebase_auth_api

object l3_2 {
    @JvmStatic
    fun a(): Boolean = com.google.crypto.tink.config.TinkFips.useOnlyFips()
}
