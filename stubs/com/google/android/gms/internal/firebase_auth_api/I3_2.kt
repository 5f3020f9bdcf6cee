// Stand-in for Firebase Auth's hybrid key template (R8 short name firebase_auth_api.I3_2): Tink's ECIES P-256
// template from tink-android.
package com.google.android.gms.internal.firebase_auth_api

import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates

object I3_2 {
    @JvmField
    val a: KeyTemplate = KeyTemplates.get("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM")
}
