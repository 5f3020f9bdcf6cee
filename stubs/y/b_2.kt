// Stand-in for CameraX's CameraAccessExceptionCompat (R8 short name y.b_2).
package y

class b_2(cause: Throwable) : Exception(cause)
