// Stand-in for FirebaseApp as Firebase Auth's reCAPTCHA handler holds it, under an invented name.
package app

import android.content.Context

class AppHandle(val applicationContext: Context) {
    var deleted = false

    fun ensureNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}
