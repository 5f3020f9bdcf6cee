/*
 * Carries a sha and a path, both empty by default, for PutContentSerializer.
 */
package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable(with = PutContentSerializer::class)
@ExperimentalSerializationApi
data class PutContent(val sha: String = "", val path: String = "")
