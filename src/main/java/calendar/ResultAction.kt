package calendar

import functions.Thunk
import io.flutter.plugin.common.MethodChannel
/**
 * Answers a held channel call once its work is done: kinds 0 (dismiss), 1 (hide), 2 (show) and 3
 * (presentSetGrid) all answer null.
 */
class ResultAction(private val result: MethodChannel.Result, private val kind: Int) : Thunk {
    override fun invoke() {
        result.success(null)
    }
}
