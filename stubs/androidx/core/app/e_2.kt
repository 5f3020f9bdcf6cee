// Stand-in for AndroidX Core's ContextCompat permission check (R8 short name androidx.core.app.e_2):
// a is checkSelfPermission.
package androidx.core.app

import android.content.Context
import androidx.core.content.ContextCompat

object e_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
