// Stand-in for CameraX's audio BufferProvider under an invented name.
package buffer

interface BufferProvider
