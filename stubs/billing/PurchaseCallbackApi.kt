// Stand-in for the in_app_purchase plugin's pigeon InAppPurchaseCallbackApi under an invented name.
package billing

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import messaging.StandardCodec

/** The Dart callbacks of the purchase plugin, sent through [messenger]. */
class PurchaseCallbackApi(val messenger: BinaryMessenger) {
    companion object {
        val codec: Lazy<MessageCodec<Any?>> = lazy { StandardCodec.instance }
    }
}
