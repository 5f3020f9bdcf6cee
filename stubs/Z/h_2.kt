// Stand-in for CameraX's Recorder.RecordingRecord (R8 short name Z.h_2): the error it was finalized with.
package Z

class h_2 {
    @JvmField var finalized: Int? = null
}
