// Stand-in for Firebase Auth's internal token provider (R8 short name T9.a_2; not served here): `d`
// asks for the user's ID token as a Play services Task.
package T9

import com.google.android.gms.tasks.Task

interface a_2 {
    fun d(forceRefresh: Boolean): Task<S9.p_2>
}
