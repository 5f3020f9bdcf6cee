// Stand-in for ResourcesCompat's font callback under an invented name.
package fonts

import android.graphics.Typeface

fun interface FontCallback {
    fun onFontLoaded(typeface: Typeface)
}
