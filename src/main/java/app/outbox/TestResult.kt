/*
 * Every field has a default. The id joins test_result, the outcome and at, so FAILED with at =
 * "t1" gives test_result-failed-t1; any status other than PASSED counts as failed.
 */
package app.outbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A test result record for a pebble.
 */
@Serializable(with = TestResultSerializer::class)
data class TestResult(
  override val at: String = "",
  val result: PebbleStatus = PebbleStatus.PASSED,
  val notes: String? = null,
  @SerialName("image_urls") val imageUrls: List<String> = emptyList()
) : ResultEntry {
  override val id: String
    get() = "test_result-${if (result == PebbleStatus.PASSED) "passed" else "failed"}-$at"
}
