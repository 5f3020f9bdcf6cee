// Stand-in for Firebase Auth's getAccountInfo response (R8 name): a holds the user list wrapper.
package com.google.android.gms.internal.firebase_auth_api

class j0_2(@JvmField val a: k0_2) : J_2

/** The response's user list (null when the service sent none). */
class k0_2(@JvmField val a: List<l0_2>?)
