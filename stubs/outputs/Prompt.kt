// Stand-in for CameraX's ImageCapture.OutputFileResults under an invented name.
package outputs

import android.net.Uri

class Prompt(@JvmField val savedUri: Uri?)
