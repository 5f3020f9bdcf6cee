// Stand-in for Flutter's JSONMessageCodec under an invented name: messages travel as Java values
// (maps, lists, strings, numbers) in the Flutter stand-in, so the codec only names the type.
package messaging

import io.flutter.plugin.common.MessageCodec

class JsonCodec private constructor() : MessageCodec<Any?> {
    companion object {
        @JvmField
        val instance = JsonCodec()
    }
}
