// Stand-in for Kotlin's Function3 under its shrunk name (R8 Kd.f_2): the real interface, taking and giving Any?.
package Kd

interface f_2 : Function3<Any?, Any?, Any?, Any?>
