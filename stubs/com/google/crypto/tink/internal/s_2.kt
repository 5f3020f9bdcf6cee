// Stand-in for Tink's ProtoKeySerialization under its R8 name (tink.internal.s_2); Tink is not on
// the class path. e(...) = create(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement).
package com.google.crypto.tink.internal

import com.google.crypto.tink.shaded.protobuf.h_2
import java.security.GeneralSecurityException
import keysetproto.MaterialKind
import keysetproto.PrefixType

class s_2 private constructor(
    @JvmField val typeUrl: String,
    @JvmField val value: h_2,
    @JvmField val materialType: MaterialKind,
    @JvmField val prefixType: PrefixType,
    @JvmField val idRequirement: Int?,
) {
    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun e(typeUrl: String, value: h_2, materialType: MaterialKind, prefixType: PrefixType, idRequirement: Int?): s_2 {
            if (prefixType == PrefixType.RAW) {
                if (idRequirement != null) {
                    throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
                }
            } else if (idRequirement == null) {
                throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
            }
            return s_2(typeUrl, value, materialType, prefixType, idRequirement)
        }
    }
}
