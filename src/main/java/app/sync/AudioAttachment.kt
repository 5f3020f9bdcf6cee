package app.sync

/** A media file to upload with an outbox entry: its bytes and its file name. */
class AudioAttachment(val bytes: ByteArray, val name: String)
