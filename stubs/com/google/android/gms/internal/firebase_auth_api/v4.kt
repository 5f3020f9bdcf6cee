// Stand-in for Firebase Auth's JSON helper (R8 name): z puts a value under a key.
package com.google.android.gms.internal.firebase_auth_api

import org.json.JSONObject

object v4 {
    @JvmStatic
    fun z(json: JSONObject, key: String, value: String) {
        json.put(key, value)
    }
}
