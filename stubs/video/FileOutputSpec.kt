// Stand-in for CameraX's FileOutputOptions internals under an invented name.
package video

import java.io.File

class FileOutputSpec(val fileSizeLimit: Long, val durationLimitMillis: Long, val file: File)
