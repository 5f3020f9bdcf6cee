// Stand-in for CameraX's DynamicRange under an invented name: encoding and bit depth.
package cameracore

class ColorRange(@JvmField val encoding: Int, @JvmField val bitDepth: Int)
