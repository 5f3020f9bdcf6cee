package app.voice

/** What opened a turn; [label] names it in the trace. */
enum class NoteOrigin(val label: String) {
    WakeWord("wake word"),
    Call("call"),
    Button("button"),
}
