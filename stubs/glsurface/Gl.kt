// Stand-in for EGL handle wrappers under invented names.
package glsurface

import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

class GlDisplay(@JvmField val handle: EGLDisplay)

class GlSurface(@JvmField val handle: EGLSurface)

object GlConstants {
    @JvmField
    val noSurface = GlSurface(EGL14.EGL_NO_SURFACE)
}
