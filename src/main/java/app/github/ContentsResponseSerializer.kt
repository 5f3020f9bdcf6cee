/*
 * Implements GeneratedSerializer by hand for ContentsResponse, so this object defines the wire
 * shape: two optional elements in a fixed order. deserialize starts from the defaults and
 * overwrites whichever elements the input carries. serialize drops each field still at its default
 * unless the format asks for defaults. The file-level suppressions allow use of the internal
 * descriptor and serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@ExperimentalSerializationApi
@OptIn(InternalSerializationApi::class)
object ContentsResponseSerializer : GeneratedSerializer<ContentsResponse> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.pebbles.android.github.ContentsResponse", this, 2).apply {
        addElement("content", true)
        addElement("sha", true)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
    /**
     * Listed in element order: index 0 is the nullable content string and index 1 is the sha
     * string.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer())

    override fun deserialize(decoder: Decoder): ContentsResponse {
        var image: String? = null
        var sha = ""
        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                val index = decodeElementIndex(descriptor)
                // -1 is the decoder's end-of-structure marker, which ends the loop.
                if (index == -1)
                    loop = false
                else when (index) {
                    // Passes the current value as the previous one. Any index other than 0 or 1
                    // throws UnknownFieldException.
                    0 -> image = decodeNullableSerializableElement(descriptor, 0, String.serializer(), image)
                    1 -> sha = decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return ContentsResponse(image, sha)
    }

    override fun serialize(encoder: Encoder, value: ContentsResponse) {
        val (image, sha) = value
        encoder.encodeStructure(descriptor) {
            // For example, ContentsResponse(null, "x") with defaults off writes only sha.
            if (shouldEncodeElementDefault(descriptor, 0) || image != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), image)
            if (shouldEncodeElementDefault(descriptor, 1) || sha != "") encodeStringElement(descriptor, 1, sha)
        }
    }
}
