package app.chat

import app.outbox.Folder

/** The panel's list tabs, one per folder, in the folders' order. */
enum class FilterTab(val folder: Folder) {
    HUMAN(Folder.HUMAN),
    AGENT(Folder.AGENT),
    QUEUE(Folder.QUEUE),
    DONE(Folder.DONE),
}
