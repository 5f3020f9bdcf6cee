// Stand-in for Tink's KeyData proto under an invented name: type URL, serialized key, material type.
package keysetproto

import com.google.crypto.tink.shaded.protobuf.h_2

class KeyPayload(private val typeUrl: String, private val value: h_2, private val materialType: MaterialKind) {
    fun typeUrl(): String = typeUrl

    fun value(): h_2 = value

    fun materialType(): MaterialKind = materialType

    internal companion object {
        fun parse(bytes: ByteArray): KeyPayload {
            var typeUrl = ""
            var value = ByteArray(0)
            var material = 0
            val reader = ProtoReader(bytes)
            while (!reader.atEnd()) {
                val (number, field) = reader.next()
                when (number) {
                    1 -> typeUrl = String(field as ByteArray, Charsets.UTF_8)
                    2 -> value = field as ByteArray
                    3 -> material = (field as Long).toInt()
                }
            }
            return KeyPayload(typeUrl, h_2(value), MaterialKind.forNumber(material))
        }
    }
}
