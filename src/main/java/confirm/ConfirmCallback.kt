package confirm

import io.flutter.plugin.common.MethodChannel

/** Kind 6: answers the held confirmOverwrite call with the user's choice. */
class ConfirmCallback(private val result: MethodChannel.Result, private val kind: Int) {
    private var answered = false

    fun invoke(confirmed: Boolean) {
        if (answered) return
        answered = true
        result.success(confirmed)
    }
}
