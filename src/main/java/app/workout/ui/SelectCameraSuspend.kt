package app.workout.ui

/**
 * Scrolls [cameraSource] to the entry of [cameras] whose key is [cameraId],
 * unless it is already there or no entry matches.
 */
suspend fun selectCameraSuspend(cameras: List<NativeExercisePage>, cameraSource: E0.K_2, cameraId: String) {
    // Skips the scroll when no camera has this key or it is already selected.
    val selected = cameras.indexOfFirst { it.id == cameraId }
    if (selected < 0) return
    if (selected != cameraSource.d.d.intValue) {
        E0.K_2.r(cameraSource, selected)
    }
}
