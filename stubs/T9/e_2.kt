// Stand-in for Firebase Auth's signed-in user (R8 short name T9.e_2; firebase-auth is not served here).
package T9

/** A user of the app named [c]. */
class e_2(@JvmField val c: String)
