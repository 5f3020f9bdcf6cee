// Stand-in for the background_downloader's callback registry under an invented name.
package registry

import channels.CallbackChannel
import sync.LockHolder

object Registry {
    @JvmField
    val mutex = LockHolder()

    @JvmField
    var channel: CallbackChannel? = null
}
