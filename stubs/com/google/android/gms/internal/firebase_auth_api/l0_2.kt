// Stand-in for Firebase Auth's user record (R8 name): f the provider list, j email verified, k account details.
package com.google.android.gms.internal.firebase_auth_api

import authsettings.AccountDetails

class l0_2 {
    @JvmField var f: m0_2? = null
    @JvmField var j: Boolean? = null
    @JvmField var k: AccountDetails? = null
}

/** The user's provider infos. */
class m0_2(@JvmField val a: List<r0_2>?)
