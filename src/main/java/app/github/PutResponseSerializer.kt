/*
 * Reads and writes PutResponse as a single optional element, content, which holds a nested
 * PutContent or null. The nested object goes through PutContentSerializer in both directions, and
 * its nullable form is the declared child serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.github

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@ExperimentalSerializationApi
@OptIn(InternalSerializationApi::class)
object PutResponseSerializer: GeneratedSerializer<PutResponse> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.pebbles.android.github.PutResponse", this, 1).apply {
        addElement("content", true)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
    /**
     * The nullable wrapper makes the declared child type match the null content that deserialize
     * and serialize allow.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(PutContentSerializer.nullable)

    override fun deserialize(decoder: Decoder): PutResponse {
        var image: PutContent? = null
        decoder.decodeStructure(descriptor) {
            var loop = true
            while(loop) {
                val index = decodeElementIndex(descriptor)
                // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                if (index == -1)
                    loop = false
                else when(index) {
                    // An explicit null or a missing element leaves content null.
                    0 -> image = decodeNullableSerializableElement(descriptor, 0, PutContentSerializer, image)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return PutResponse(image)
    }

    override fun serialize(encoder: Encoder, value: PutResponse) {
        val (image) = value
        encoder.encodeStructure(descriptor) {
            // A null content is left out unless defaults are encoded, so PutResponse(null) with
            // defaults off writes an empty structure.
            if (shouldEncodeElementDefault(descriptor, 0) || image != null)
                encodeNullableSerializableElement(descriptor, 0, PutContentSerializer, image)
        }
    }
}
