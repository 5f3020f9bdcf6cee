// Stand-in for a media transcoder's tagged logger under an invented name: hands on to android.util.Log.
package logging

import android.util.Log

class TagLogger(private val tag: String) {
    fun info(message: String) {
        Log.i(tag, message)
    }
}
