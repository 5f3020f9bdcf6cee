// Stand-in for Firebase App Check's token provider (R8 short name P9.d_2; not served here): `b` asks
// for a token as a Play services Task.
package P9

import com.google.android.gms.tasks.Task

interface d_2 : R9.b_2 {
    fun b(forceRefresh: Boolean): Task<b_2>
}
