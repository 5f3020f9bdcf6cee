// Stand-in for CameraX's DeferrableSurface (R8 short name J.X_2): holds the real surface; `a` closes it.
package J

class X_2(@JvmField val surface: androidx.camera.core.impl.DeferrableSurface) {
    fun a() = surface.close()
}
