// Stand-in for an R8-merged class (firebase_auth_api.f_2): a Flutter BasicMessageChannel
// (f_2(messenger, name, codec, null, 29); P = send, Q = setMessageHandler), a Tink
// PrimitiveSet.Builder (f_2(primitiveClass); b primary, c primitive class, d entries by prefix,
// e annotations, p = addPrimitive, prefixes from Tink's CryptoFormat) and an emoji metadata
// repository (b = root node).
package com.google.android.gms.internal.firebase_auth_api

import com.google.crypto.tink.CryptoFormat
import com.google.crypto.tink.proto.KeyStatusType
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap
import keysetproto.KeysetEntry
import primitives.PrefixKey
import primitives.PrimaryEntry

class f_2 {
    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    private var channel: BasicMessageChannel<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    constructor(messenger: BinaryMessenger, name: String, codec: MessageCodec<*>, taskQueue: Any?, flags: Int) {
        channel = BasicMessageChannel(messenger, name, codec as MessageCodec<Any?>)
    }

    constructor(primitiveClass: Class<*>) {
        c = primitiveClass
        d = ConcurrentHashMap<PrefixKey, MutableList<PrimaryEntry>>()
    }

    /** Sends [message] on the channel; [reply] gets the other side's answer. */
    fun P(message: Any?, reply: BasicMessageChannel.Reply<Any?>?) {
        channel!!.send(message, reply)
    }

    /** Sends the device's connectivity ([connected]) on the channel. */
    fun L(connected: Boolean) {
        channel!!.send(connected)
    }

    /** Sets the handler for messages arriving on the channel (null removes it). */
    fun Q(handler: BasicMessageChannel.MessageHandler<Any?>?) {
        channel!!.setMessageHandler(handler)
    }

    /**
     * Adds the primitives of an ENABLED key under its output prefix (Tink's CryptoFormat); [primary]
     * marks the primary. [fullPrimitive] is made from the parsed key, [primitive] from the key data.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(GeneralSecurityException::class)
    fun p(fullPrimitive: Any?, primitive: Any?, key: KeysetEntry, primary: Boolean) {
        val entries = d as ConcurrentHashMap<PrefixKey, MutableList<PrimaryEntry>>?
            ?: throw IllegalStateException("addPrimitive cannot be called after build")
        if (key.state() != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val prefix = CryptoFormat.getOutputPrefix(key.proto)
        val entry = PrimaryEntry(fullPrimitive, primitive, prefix, key.keyId(), key)
        entries.getOrPut(PrefixKey(prefix)) { ArrayList() }.add(entry)
        if (primary) {
            if (b != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            b = entry
        }
    }
}
