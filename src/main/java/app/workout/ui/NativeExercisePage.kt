/*
 * Holds everything one exercise page shows and turns its "w:h" aspect-ratio string into a number.
 */
package app.workout.ui

data class NativeExercisePage(
    val groupKey: String,
    val exerciseId: String,
    val title: String,
    val subtitle: String,
    val goal: String?,
    val hitGoal: Boolean,
    val instructions: String,
    val playbackId: String?,
    val aspectRatio: String?,
    val clipPlaybackId: String?,
    val canSendInForm: Boolean,
    val formTaskState: String,
    val timer: NativeExerciseTimer?,
    val feedbackId: String?,
    val feedbackText: String?,
    val history: Map<Int, List<NativeCalendarSet>> = emptyMap(),
) {
    val aspectRatioValue: Double
        get() {
            val parts = (aspectRatio ?: "")
                .split(":")
                .map { part -> part.toDoubleOrNull() ?: Double.NaN }
            // Both parts must parse and be positive, or the ratio falls back to 16:9. "4:3" gives
            // 1.333, while "4", "0:1", "x:3" and null all give 1.778.
            return if (parts.size == 2 && parts[0] > 0.0 && parts[1] > 0.0) parts[0] / parts[1] else 16.0 / 9.0
        }
}
