// Stand-in for the transcoder's video resizer under an invented name: hands on to com.otaliastudios.transcoder's PassThroughResizer (the output keeps the input's size).
package strategy

import com.otaliastudios.transcoder.resize.PassThroughResizer
import com.otaliastudios.transcoder.resize.Resizer

class VideoStrategy(val kind: Int) : Resizer by PassThroughResizer()
