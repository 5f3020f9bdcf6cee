// Stand-in for CameraX's ComboCameraCaptureCallback (R8 short name J.q_2): holds the combined callbacks.
package J

class q_2(@JvmField val a: List<p_2>) : p_2()
