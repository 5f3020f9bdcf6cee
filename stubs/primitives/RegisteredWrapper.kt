// Stand-in for a PrimitiveWrapper registered with Tink's global primitive registry, under an
// invented name: the input class is the registry's, and wrap() hands the set's entries to Tink's
// PrimitiveSet builder and the set to the registry's wrapper for [wrappedClass].
package primitives

import app.core.SharedResources
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.internal.MonitoringAnnotations
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.MutablePrimitiveRegistry
import com.google.crypto.tink.internal.PrimitiveSet
import com.google.crypto.tink.internal.m_2
import com.google.crypto.tink.internal.s_2
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentMap
import keysetproto.KeysetEntry
class RegisteredWrapper(private val registry: MutablePrimitiveRegistry, private val wrappedClass: Class<*>) : WrapperDescriptor {
    @Throws(GeneralSecurityException::class)
    override fun inputClass(): Class<*> = registry.getInputPrimitiveClass(wrappedClass)

    /** [primitives] is a primitive set (kind 25): entries by prefix, the primary and annotations. */
    @Suppress("UNCHECKED_CAST")
    @Throws(GeneralSecurityException::class)
    override fun wrap(primitives: SharedResources): Any? {
        val builder = PrimitiveSet.newBuilder(inputClass() as Class<Any>)
        val annotations = primitives.delegate as MonitoringAnnotations?
        if (annotations != null) {
            builder.setAnnotations(annotations)
        }
        val primary = primitives.context as PrimaryEntry?
        for (entries in (primitives.payload as ConcurrentMap<*, *>).values) {
            for (entry in entries as List<PrimaryEntry>) {
                if (entry === primary) {
                    builder.addPrimaryFullPrimitive(entry.fullPrimitive, parsedKey(entry.key), entry.key.proto)
                } else {
                    builder.addFullPrimitive(entry.fullPrimitive, parsedKey(entry.key), entry.key.proto)
                }
            }
        }
        return registry.wrap(builder.build(), wrappedClass)
    }

    @Throws(GeneralSecurityException::class)
    private fun parsedKey(key: KeysetEntry): Key {
        val payload = key.payload()
        val idRequirement = if (key.prefixType() == OutputPrefixType.RAW) null else key.keyId()
        return m_2.b.a(s_2.e(payload.typeUrl(), payload.value(), payload.materialType(), key.prefixType(), idRequirement))
    }
}
