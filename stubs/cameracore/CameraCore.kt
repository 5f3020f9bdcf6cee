// Stand-in name for CameraX's CameraX instance: the same stand-in as camera.CameraThreads.
package cameracore

typealias CameraCore = camera.CameraThreads
