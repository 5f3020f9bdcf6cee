package confirm

import replies.ReplyResult

/** Kind 6: answers the held confirmOverwrite call with the user's choice. */
class ConfirmCallback(private val result: ReplyResult, private val kind: Int) {
    private var answered = false

    fun invoke(confirmed: Boolean) {
        if (answered) return
        answered = true
        result.success(confirmed)
    }
}
