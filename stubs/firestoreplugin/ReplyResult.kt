// Stand-in for the cloud_firestore plugin's pigeon result under an invented name.
package firestoreplugin

/** Answers Dart once: [answer] is null (success) or the error. */
class ReplyResult {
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
