// Stand-in for DataStore's CorruptionException (R8 short name h3.b_2; not on the class path).
package h3

class b_2(message: String, cause: Throwable?) : java.io.IOException(message, cause)
