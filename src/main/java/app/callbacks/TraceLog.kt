package app.callbacks

/** Where one-line trace messages go. */
interface TraceLog {
    fun write(message: String)
}
