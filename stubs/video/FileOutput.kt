// Stand-in for CameraX's FileOutputOptions under an invented name.
package video

class FileOutput(val spec: FileOutputSpec)
