// Stand-in for Firebase Auth's GetTokenResult (R8 short name S9.p_2; not served here): `a` is the token.
package S9

class p_2(@JvmField val a: String?)
