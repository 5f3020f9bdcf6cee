// Stand-in for Firebase Auth's update-profile API call (R8 short name firebase_auth_api.p_2; firebase-auth
// is not served here). R8 merged the token exchange call for a provider into the same class.
package com.google.android.gms.internal.firebase_auth_api

class p_2 : M_2 {
    /** Changes the user's profile as [request] says. */
    val request: S9.G?

    /** The provider, its token and the tenant of a token exchange call. */
    val identifier: String?
    val token: String?
    val tenantId: String?

    constructor(request: S9.G) : super() {
        this.request = request
        identifier = null
        token = null
        tenantId = null
    }

    constructor(identifier: String?, token: String?, tenantId: String?, kind: Int) : super() {
        request = null
        this.identifier = identifier
        this.token = token
        this.tenantId = tenantId
    }
}
