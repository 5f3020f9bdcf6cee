// Stand-in name for CameraX's DisplayOrientedMeteringPointFactory: hands on to the real camera-core class.
package cameracore

typealias DisplayMeteringFactory = androidx.camera.core.DisplayOrientedMeteringPointFactory
