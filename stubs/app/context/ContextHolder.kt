// Stand-in for a holder of the application context (library internals under an invented name).
package app.context

import android.content.Context

object ContextHolder {
    @JvmStatic
    lateinit var appContext: Context
}
