package app.chat

import app.outbox.Folder

/**
 * The inbox's tabs, one per folder in the pipeline's order (queue, agent, human, done); each shows
 * its folder's title. The list and its count header read the human tab's reports at ordinal 2.
 */
enum class FilterTab(val folder: Folder) {
    QUEUE(Folder.QUEUE),
    AGENT(Folder.AGENT),
    HUMAN(Folder.HUMAN),
    DONE(Folder.DONE),
    ;

    val label: String get() = folder.title
}
