// Stand-in for an EGL window surface holder under an invented name.
package egl

import android.view.Surface

class WindowSurface(@JvmField val core: Any, @JvmField var eglSurface: Any, @JvmField var surface: Surface?) {
    @JvmField var width: Int = -1
    @JvmField var height: Int = -1
}
