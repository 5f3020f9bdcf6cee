// Stand-in for Tink's HybridDecrypt (R8 short name firebase_auth_api.X1_2): hands on to tink-android's primitive.
package com.google.android.gms.internal.firebase_auth_api

import com.google.crypto.tink.HybridDecrypt

class X1_2(private val real: HybridDecrypt) {
    fun b(ciphertext: ByteArray, contextInfo: ByteArray?): ByteArray = real.decrypt(ciphertext, contextInfo)
}
