// Stand-in for Firebase Auth's client version source under an invented name.
package version

class VersionInfo private constructor() {
    fun getClientVersion(): String = "Android/Fallback/X24000000/FirebaseCore-Android"

    companion object {
        private val instance = VersionInfo()

        @JvmStatic
        fun getInstance(): VersionInfo = instance
    }
}
