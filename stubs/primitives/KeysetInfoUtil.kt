// Stand-in for Tink's Util.getKeysetInfo under an invented name: the keyset's ids, types and states
// without key material.
package primitives

import keysetproto.KeysetMessage

object KeysetInfoUtil {
    @JvmStatic
    fun describe(keyset: KeysetMessage): String {
        val builder = StringBuilder("primary_key_id: ").append(keyset.primaryKeyId())
        for (key in keyset.keys()) {
            builder.append("\nkey_info {")
                .append(" type_url: \"").append(key.payload().typeUrl()).append('"')
                .append(" status: ").append(key.state())
                .append(" key_id: ").append(key.keyId())
                .append(" output_prefix_type: ").append(key.prefixType())
                .append(" }")
        }
        return builder.toString()
    }
}
