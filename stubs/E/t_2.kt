// Stand-in for CameraX's CameraAccessExceptionCompat wrapper (R8 short name E.t_2): the camera error it carries.
package E

class t_2(cause: Throwable) : Exception(cause)
