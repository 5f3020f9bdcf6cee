package Md

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.audio.AudioRecorder
import app.audio.FocusRequestAction
import app.audio.RecordPermissionHandler
import kotlin.math.roundToLong

object a_2 {
    /**
     * The microphone permission of a recording screen, kept in the composition: the handler starts
     * [recorder] when the permission is held and otherwise asks for it; a grant starts recording,
     * a refusal sets the denied state the screen shows its notice for.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(recorder: AudioRecorder, composer: a1.k_2): RecordPermissionHandler = a1.composing(composer) {
        val context = LocalContext.current
        val denied = remember { a1.q_2.x(false) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                denied.value = false
                recorder.startRecording()
            } else {
                denied.value = true
            }
        }
        remember(recorder, launcher) {
            RecordPermissionHandler(context, recorder, denied, FocusRequestAction(g.n(launcher as ActivityResultLauncher<Any?>), 0))
        }
    }

    /** Material icons' Filled.Person (an icon getter merged into this class), as the icon type of compiled-form code. */
    @JvmStatic
    fun G(): D1.f_2 = D1.f_2(Icons.Filled.Person)

    /** Material icons' Filled.AutoAwesome (an icon getter merged into this class), as the icon type of compiled-form code. */
    @JvmStatic
    fun C(): D1.f_2 = D1.f_2(Icons.Filled.AutoAwesome)

    /** Kotlin's Double.roundToLong (an outlined call merged into this class). */
    @JvmStatic
    fun U(value: Double): Long = value.roundToLong()
}
