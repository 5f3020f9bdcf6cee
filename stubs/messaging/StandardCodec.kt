// Stand-in for Flutter's StandardMessageCodec under an invented name: messages travel as Java values
// in the Flutter stand-in, so the codec only names the message type.
package messaging

import io.flutter.plugin.common.MessageCodec

class StandardCodec private constructor() : MessageCodec<Any?> {
    companion object {
        @JvmField
        val instance = StandardCodec()
    }
}
