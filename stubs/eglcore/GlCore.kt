// Stand-in for an EGL core (display and context) under an invented name; release terminates the display.
package eglcore

import android.opengl.EGL14
import glsurface.GlDisplay

class GlCore(@JvmField val display: GlDisplay) {
    fun release() {
        EGL14.eglTerminate(display.handle)
    }
}
