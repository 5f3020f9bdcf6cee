// Stand-in for Firebase Auth's finalize-multi-factor-sign-in API call (R8 short name firebase_auth_api.r_2;
// firebase-auth is not served here).
package com.google.android.gms.internal.firebase_auth_api

import auth.MultiFactorAssertion

class r_2(val assertion: MultiFactorAssertion, val pendingCredential: String?, val tenantId: String?) : M_2()
