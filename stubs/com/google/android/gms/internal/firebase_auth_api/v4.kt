// Stand-in for Firebase Auth's JSON helper (R8 name): z puts a value under a key.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

object v4 {
    /** The configuration primitives are made with (Tink's RegistryConfiguration). */
    @JvmField
    val u: com.google.crypto.tink.Configuration = com.google.crypto.tink.RegistryConfiguration.get()

    /** Whether [value] is null or empty. */
    @JvmStatic
    fun Y(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun z(json: JSONObject, key: String, value: String) {
        json.put(key, value)
    }
}
