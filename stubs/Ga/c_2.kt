// Stand-in for Firebase Storage's network defaults (R8 short name Ga.c_2; not served here): `k` is the
// storage service's base URI.
package Ga

import android.net.Uri

object c_2 {
    @JvmField val k: Uri = Uri.parse("https://firebasestorage.googleapis.com/v0")
}
