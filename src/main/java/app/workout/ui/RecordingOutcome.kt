package app.workout.ui

/**
 * What the form recorder is doing. Counting down ([CountingDownState]), the recorded take
 * ([Review]) and a failure ([Failed]) carry data.
 */
interface RecordingOutcome {
    object Initializing : RecordingOutcome
    /** Idle, ready to record. */
    object RefreshLoop : RecordingOutcome
    /** Recording. */
    object ReloadLoop : RecordingOutcome
    object Stopping : RecordingOutcome
    object PermissionDenied : RecordingOutcome
}

/** The screens' names for the recorder's states. */
typealias CameraStarting = RecordingOutcome.Initializing
typealias CameraReady = RecordingOutcome.RefreshLoop
typealias CameraCountdown = CountingDownState
typealias CameraRecording = RecordingOutcome.ReloadLoop
typealias CameraSaving = RecordingOutcome.Stopping
typealias CameraRecorded = Review
typealias CameraPermissionDenied = RecordingOutcome.PermissionDenied
typealias CameraFailed = Failed
/** Idle is the bound, ready camera, which is also what a camera that finished starting becomes. */
typealias CameraIdle = RecordingOutcome.RefreshLoop
typealias CameraActive = RecordingOutcome.RefreshLoop

val CountingDownState.secondsLeft: Int get() = left
