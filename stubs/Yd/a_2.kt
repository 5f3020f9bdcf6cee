// Stand-in for kotlinx.coroutines' BufferOverflow (R8 short name Yd.a_2): the real enum.
package Yd

typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
