// Stand-in for FirebaseApp.getInstance(name) under an invented name: the L9.h_2 stand-in.
package apps

object AppHandle {
    fun byName(name: String): L9.h_2 = L9.h_2.f(name)
}
