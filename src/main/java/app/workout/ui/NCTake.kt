/*
 * Holds one recorded take: its file, whether the front camera was used, whether it has audio, its
 * pixel size and its duration in milliseconds.
 */
package app.workout.ui

import java.io.File

data class NCTake(val file: File, val front: Boolean, val hasAudio: Boolean, val width: Int, val height: Int, val durationMs: Int)
