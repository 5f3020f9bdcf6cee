package outbox

import java.io.File
import java.io.FileFilter

/** Accepts the outbox's entry files: plain files named "*.json". */
class JsonFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".json")
}
