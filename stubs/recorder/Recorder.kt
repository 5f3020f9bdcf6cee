// Stand-in for a recorder plugin's recorder and its launcher under invented names: start and stop,
// and the output file of the last recording.
package recorder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File

class RecorderOutput {
    val file: MutableState<File?> = mutableStateOf(null)
}

class Recorder(private val nextFile: () -> File) {
    val output = RecorderOutput()
    var recording: File? = null
        private set

    fun begin() {
        recording = nextFile()
    }

    fun stop() {
        output.file.value = recording
        recording = null
    }
}

class RecordLauncher(private val recorder: Recorder) {
    fun start() = recorder.begin()
}
