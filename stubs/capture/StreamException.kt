// Stand-in for CameraX's AudioStream.AudioStreamException under an invented name.
package capture

class StreamException(message: String) : Exception(message)
