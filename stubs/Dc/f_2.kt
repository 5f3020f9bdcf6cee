// Stand-in for a camera_android_camerax pigeon proxy API (plugin code under an invented name): the API
// holds its registrar (whose codec the channels use) and answers the channel calls by number.
package Dc

import io.flutter.plugin.common.MessageCodec

abstract class f_2(@JvmField val a: Registrar) {
    class Registrar(private val codec: MessageCodec<Any?>) {
        fun a(): MessageCodec<Any?> = codec
    }

    /** Runs channel method [method] with the decoded [args]; the result is the reply. */
    abstract fun call(method: Int, args: List<Any?>?): Any?
}
