/*
 * Pairs an optional content string with a sha that defaults to empty, handled by
 * ContentsResponseSerializer.
 */
package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable(with = ContentsResponseSerializer::class)
@ExperimentalSerializationApi
data class ContentsResponse(val content: String? = null, val sha: String = "")
