// Stand-in for CameraX's SessionConfig under its shrunk name (R8 x.G): the real class.
package x

typealias G = androidx.camera.core.impl.SessionConfig
