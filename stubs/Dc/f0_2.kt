// Stand-in for the camera plugin's reporter of failed calls to Dart (R8 short name Dc.f0_2; plugin
// internals): a(method, error) logs the failure under the method's name.
package Dc

import android.util.Log

open class f0_2 {
    companion object {
        @JvmStatic
        fun a(method: String, error: Throwable) {
            Log.e(method, error.javaClass.simpleName + ", Message: " + error.message + ", Stacktrace: " + Log.getStackTraceString(error))
        }
    }
}
