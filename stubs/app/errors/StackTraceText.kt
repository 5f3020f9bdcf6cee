// Stand-in for a Flutter plugin's error helper under an invented name.
package app.errors

fun Throwable.stackTraceText(): String = stackTraceToString()
