// Stand-in for CameraX's VideoSpec under an invented name: the wanted frame rate and bitrate ranges.
package videospec

import android.util.Range

class VideoSettings(@JvmField val frameRateRange: Range<Int>, @JvmField val bitrateRange: Range<Int>)
