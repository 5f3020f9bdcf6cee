// Stand-in for Kotlin's Function2 under an invented name: the real interface, taking and giving Any?.
package functions

fun interface Function2 : kotlin.jvm.functions.Function2<Any?, Any?, Any?>
