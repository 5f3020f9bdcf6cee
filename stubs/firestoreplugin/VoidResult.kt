// Stand-in for the cloud_firestore plugin's pigeon void result under an invented name.
package firestoreplugin

class VoidResult {
    var answered = false
        private set
    var error: Exception? = null
        private set

    fun success() {
        answered = true
    }

    fun error(e: Exception) {
        answered = true
        error = e
    }
}
