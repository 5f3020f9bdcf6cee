// Stand-in for Kotlin's Function0 under its shrunk name (R8 Kd.a_2): the real interface, taking and giving Any?.
package Kd

interface a_2 : Function0<Any?>
