package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/** Answer to a contents PUT: the stored file's sha and path. */
@Serializable(with = PutResponseSerializer::class)
@ExperimentalSerializationApi
data class PutResponse(val content: PutContent? = null)
