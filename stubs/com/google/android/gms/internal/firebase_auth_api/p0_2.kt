// Stand-in for Firebase Auth's reCAPTCHA config response (R8 short name firebase_auth_api.p0_2): the site key path [a].
package com.google.android.gms.internal.firebase_auth_api

class p0_2(@JvmField val a: String?)
