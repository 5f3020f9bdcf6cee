// Stand-in for the firebase_storage plugin's pigeon FlutterError (plugin code under an invented name).
package Lc

class d_2 @JvmOverloads constructor(
    @JvmField val a: String,
    @JvmField val b: String?,
    @JvmField val c: Any? = null,
) : RuntimeException(b)
