/*
 * Delivers the file's absolute path to the result callback when run.
 */
package app.video

import app.offlinevoice.ResultCallback
import java.io.File

class PathCallbackJob(
    private val callback: ResultCallback,
    private val file: File,
) {
    fun run() {
        callback.invoke(
            file.absolutePath
        )
    }
}
