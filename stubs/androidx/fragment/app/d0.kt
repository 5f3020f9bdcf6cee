// Stand-in for AndroidX Activity's result contracts under their shrunk name (androidx.fragment.app.d0):
// kind 1 is the photo picker (ActivityResultContracts.PickVisualMedia); `real` is the real contract.
package androidx.fragment.app

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class d0(kind: Int) {
    @JvmField val real: ActivityResultContract<*, *> = when (kind) {
        1 -> ActivityResultContracts.PickVisualMedia()
        else -> throw IllegalArgumentException("contract kind $kind")
    }
}
