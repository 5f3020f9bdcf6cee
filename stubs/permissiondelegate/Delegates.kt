// Stand-in for photo_manager's permission delegates under invented names: the permissions each
// Android version asks for media access.
package permissiondelegate

import android.Manifest

open class VersionedAccessDelegate(@JvmField val variant: Int) : app.dispatch2.AccessDelegate {
    override fun permissions(): List<String> = when (variant) {
        0, 1 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }
}

class ModernAccessDelegate(variant: Int) : VersionedAccessDelegate(2) {
    override fun permissions(): List<String> = super.permissions() + Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
}
