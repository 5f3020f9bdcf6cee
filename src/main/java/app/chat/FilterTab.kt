package app.chat

import app.outbox.Folder

/** The inbox's tabs, one per folder, in the folders' order; each shows its folder's title. */
enum class FilterTab(val folder: Folder) {
    HUMAN(Folder.HUMAN),
    AGENT(Folder.AGENT),
    QUEUE(Folder.QUEUE),
    DONE(Folder.DONE),
    ;

    val label: String get() = folder.title
}
