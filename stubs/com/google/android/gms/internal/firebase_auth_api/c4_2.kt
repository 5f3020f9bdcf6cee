// Stand-in for Firebase Auth's getAccountInfo request (R8 name): the token it asks with.
package com.google.android.gms.internal.firebase_auth_api

class c4_2(@JvmField val idToken: String?)
