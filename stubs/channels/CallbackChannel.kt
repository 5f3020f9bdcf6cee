// Stand-in for the background_downloader's callback MethodChannel under an invented name.
package channels

import io.flutter.plugin.common.MethodChannel
import messengers.Messenger

/** The method channel [name] on [messenger]. */
class CallbackChannel(messenger: Messenger, name: String) {
    @JvmField
    val channel = MethodChannel(messenger.messenger, name)
}
