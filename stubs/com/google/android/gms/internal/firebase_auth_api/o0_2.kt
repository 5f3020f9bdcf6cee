// Stand-in for Firebase Auth's request info (R8 name): the token the request was made with.
package com.google.android.gms.internal.firebase_auth_api

class o0_2(@JvmField val idToken: String?)
