package app.offlinevoice

import app.pebbles.PebbleRepository
import io.flutter.plugin.common.MethodChannel

/** Hands an outcome to a waiting Dart call; [kind] picks how the
 *  outcome is read and reported. */
class ResultCallback(
    val result: MethodChannel.Result,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * [value] is cast to the type its kind expects; a value of another type throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Reports how many pebbles are ready for the human's test (the human folder).
                val repository = value as PebbleRepository
                result.success(
                    repository.humanItems.value.size,
                )
            }
            1 -> {
                val outputPath = value as String
                result.success(outputPath)
            }
            2 -> {
                val errorMessage = value as String
                result.error("ROTATION_ERROR", errorMessage, null)
            }
            3 -> {
                val outputPath = value as String
                result.success(outputPath)
            }
            4 -> {
                val errorMessage = value as String
                result.error("MIRROR_ERROR", errorMessage, null)
            }
            5 -> {
                // Only this kind accepts a null message.
                val errorMessage = value as String?
                result.error("NORMALIZE_ERROR", errorMessage, null)
            }
            else -> {
                // Every kind above 5 expects a Boolean.
                result.success(value as Boolean)
            }
        }
    }
}
