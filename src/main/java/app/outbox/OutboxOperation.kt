package app.outbox

/** A change to the repository waiting in the outbox: the pebble (if any) it carries, filed under [folder]. */
interface OutboxOperation {
    val id: String
    val folder: Folder
    val pebble: Pebble?
}
