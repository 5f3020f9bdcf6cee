// Stand-in for outlined library helpers under an invented name: Firestore's leveled logger and
// Compose's font variation settings for a weight.
package common

import android.util.Log
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontVariation
object Helpers {
    /** Level 1 is debug, 2 warning, anything else error. */
    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        when (level) {
            1 -> Log.d(tag, message)
            2 -> Log.w(tag, message)
            else -> Log.e(tag, message)
        }
    }

    @JvmStatic
    fun variationFor(weight: FontWeight): FontVariation.Settings = FontVariation.Settings(FontVariation.weight(weight.weight))
}
