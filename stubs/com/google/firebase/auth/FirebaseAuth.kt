// Stand-in for Firebase Auth's entry point (com.google.firebase.auth.FirebaseAuth; firebase-auth is not served here).
package com.google.firebase.auth

/**
 * One instance per app: [a] is the app it belongs to and [e] the client that submits its API calls.
 */
class FirebaseAuth private constructor(@JvmField val a: L9.h_2) {
    @JvmField
    val e: c4.p_2 = c4.p_2()

    /** The tenant the app signs users in to; null for the project's own users. */
    @JvmField
    var k: String? = null

    /** The custom auth domain, if one is set. */
    @JvmField
    var A: String? = null

    /** The tenant id ([k]). */
    fun f(): String? = k

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        /** The instance of [app], made on first use and kept for the app's name. */
        @JvmStatic
        fun getInstance(app: L9.h_2): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth(app) }
        }
    }
}
