// Stand-in for CameraX's CameraUnavailableException (R8 short name E.m0_2).
package E

class m0_2(cause: Throwable) : Exception(cause)
