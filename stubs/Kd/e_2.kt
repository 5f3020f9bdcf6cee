// Stand-in for Kotlin's Function2 under its shrunk name (R8 Kd.e_2): the real interface, taking and giving Any?.
package Kd

interface e_2 : Function2<Any?, Any?, Any?>
