// Stand-in for Tink's ProtoKeySerialization under its R8 name (tink.internal.s_2): e(...) is
// create(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement), handed on to the real one.
package com.google.crypto.tink.internal

import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.proto.KeyData
import java.security.GeneralSecurityException
object s_2 {
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun e(typeUrl: String, value: h_2, materialType: KeyData.KeyMaterialType, prefixType: OutputPrefixType, idRequirement: Int?): ProtoKeySerialization =
        ProtoKeySerialization.create(typeUrl, value.bytes, materialType, prefixType, idRequirement)
}
