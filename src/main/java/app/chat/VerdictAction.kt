package app.chat

import app.outbox.Folder
import app.pebbles.PebbleItem
import app.pebbles.PebbleRepository

/** The detail screen's verdict on [report] from [stage]: (approved, notes, attachment names) go to the repository. */
class VerdictAction(private val viewModel: PebbleRepository, private val report: PebbleItem, private val stage: Folder) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(approved: Any?, notes: Any?, attachments: Any?): Any? {
        viewModel.submitVerdict(report, stage, approved as Boolean, notes as String, attachments as List<String>)
        return Unit
    }
}
