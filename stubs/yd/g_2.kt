// Stand-in for Kotlin's collection ListBuilder (R8 short name yd.g_2; internal to the stdlib): a list
// that collects the elements; a.a_2.i builds it into a read-only list.
package yd

class g_2 : ArrayList<Any?>()
