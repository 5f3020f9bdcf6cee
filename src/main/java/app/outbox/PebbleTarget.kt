package app.outbox

import kotlinx.serialization.Serializable

/** The pebble's "target" value, kept as the string the repository holds. */
@Serializable
@JvmInline
value class PebbleTarget(val value: String)
