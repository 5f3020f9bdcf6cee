/*
 * Builds one shared Json instance and registers the concrete subclasses that are written and read
 * in place of the OutboxOperation and ResultEntry interfaces.
 */
package app.outbox

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** The Json used for pebbles, outbox entries and caches: unknown keys are ignored. */
object PebbleJsonCodec {
    val json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            // A value typed as one of these interfaces can only be encoded or decoded
            // polymorphically if its class is listed here; an unlisted subclass throws
            // SerializationException.
            polymorphic(OutboxOperation::class) {
                subclass(CreateOperation::class)
                subclass(CleanupOperation::class)
                subclass(Verdict::class)
                subclass(Update::class)
                subclass(Move::class)
            }
            polymorphic(ResultEntry::class) {
                subclass(TestResult::class)
                subclass(AgentAction::class)
            }
        }
    }
}
