package app.audio

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The sheet's photo button ([kind] as the sheet passes it): opens the photo picker through [launcher]. */
class PermissionRequestAction(private val launcher: g.n, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        launcher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
        return Unit
    }
}
