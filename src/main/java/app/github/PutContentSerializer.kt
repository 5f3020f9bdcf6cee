/*
 * Reads and writes PutContent as two optional string elements, sha then path.
 * PutResponseSerializer also uses it as the nested serializer for its content. Decoding starts
 * both fields empty and fills in whatever the input has. Encoding skips an empty field unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@ExperimentalSerializationApi
@OptIn(InternalSerializationApi::class)
object PutContentSerializer: GeneratedSerializer<PutContent> {
    /**
     * Element indices 0 and 1 here must line up with childSerializers and the when branches below.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.pebbles.android.github.PutContent", this, 2).apply {
        addElement("sha", true)
        addElement("path", true)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): PutContent {
        var sha = ""
        var path = ""
        decoder.decodeStructure(descriptor) {
            var loop = true
            while(loop) {
                val index = decodeElementIndex(descriptor)
                // -1 ends the loop, and an index other than 0 or 1 throws UnknownFieldException.
                if (index == -1)
                    loop = false
                else when(index) {
                    0 -> sha = decodeStringElement(descriptor, 0)
                    1 -> path = decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Fields absent from the input stay empty strings.
        return PutContent(sha, path)
    }

    override fun serialize(encoder: Encoder, value: PutContent) {
        val (sha, path) = value
        encoder.encodeStructure(descriptor) {
            // For example, PutContent("s", "") with defaults off writes only sha.
            if (shouldEncodeElementDefault(descriptor, 0) || sha != "") encodeStringElement(descriptor, 0, sha)
            if (shouldEncodeElementDefault(descriptor, 1) || path != "") encodeStringElement(descriptor, 1, path)
        }
    }
}
