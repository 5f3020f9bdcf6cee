package app.audio

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composition
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import java.io.File

/**
 * The microphone's part of a voice note, which Robolectric's MediaRecorder does not play (it writes
 * no file): the running take's file holds an MPEG-4 audio header, as the device writes it.
 */
object MicDevice {
    fun recorderIn(root: View): AudioRecorder? {
        val tag = root.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        if (tag != null) {
            val original = tag.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(tag) as Composition
            val table = original.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(original) as CompositionData
            find(table.compositionGroups)?.let { return it }
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) recorderIn(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun find(groups: Iterable<CompositionGroup>): AudioRecorder? {
        for (group in groups) {
            group.data.firstOrNull { it is AudioRecorder }?.let { return it as AudioRecorder }
            find(group.compositionGroups)?.let { return it }
        }
        return null
    }

    /** Writes the take of a recording [recorder] runs: an ftyp box (brand M4A) and an empty mdat. Returns the file. */
    fun speak(recorder: AudioRecorder): File? {
        val file = recorder.outputFile.value?.takeIf { recorder.isRecording.value } ?: return null
        val ftyp = byteArrayOf(0, 0, 0, 0x18) + "ftypM4A ".toByteArray() + byteArrayOf(0, 0, 0, 0) + "M4A isom".toByteArray()
        file.writeBytes(ftyp + byteArrayOf(0, 0, 0, 8) + "mdat".toByteArray())
        return file
    }
}
