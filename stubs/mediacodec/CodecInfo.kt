// Stand-in for Media3's MediaCodecInfo under an invented name.
package mediacodec

class CodecInfo(val name: String, val supportsDetachedSurface: Boolean)
