// Stand-in for FirebaseApp (R8 short name L9.h_2; Firebase is not served here): an app known by its name.
package L9

class h_2 private constructor(val name: String) {
    /** The app's options (FirebaseOptions); no API key is configured here. */
    val options = Options(null)

    private var deleted = false

    /** Removes the app; a later lookup of its name makes a new one. */
    fun delete() {
        synchronized(apps) { apps.remove(name) }
        deleted = true
    }

    fun ensureNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }

    class Options(val apiKey: String?)

    companion object {
        private val apps = HashMap<String, h_2>()

        /** The app named [name] (FirebaseApp.getInstance(name)), made on first use and kept. */
        @JvmStatic
        fun f(name: String): h_2 = synchronized(apps) {
            apps.getOrPut(name) { h_2(name) }
        }
    }
}
