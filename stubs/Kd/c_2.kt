// Stand-in for Kotlin's Function1 under its shrunk name (R8 Kd.c_2): the real interface, taking and giving Any?.
package Kd

interface c_2 : Function1<Any?, Any?>
