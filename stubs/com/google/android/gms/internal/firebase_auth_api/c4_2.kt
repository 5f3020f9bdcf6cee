// Stand-in for Firebase Auth's getAccountInfo request (R8 name): the token it asks with.
// R8 merged Tink's keyset manager and binary keyset writer into the same class: c4_2(manager) holds an
// AndroidKeysetManager (s() its keyset handle), c4_2(stream, kind) writes keysets to a stream.
package com.google.android.gms.internal.firebase_auth_api

import com.google.crypto.tink.BinaryKeysetWriter
import com.google.crypto.tink.HybridDecrypt
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import java.io.OutputStream

class c4_2 {
    @JvmField val idToken: String?

    private var manager: AndroidKeysetManager? = null
    private var stream: OutputStream? = null

    constructor(idToken: String?) {
        this.idToken = idToken
    }

    constructor(manager: AndroidKeysetManager) {
        idToken = null
        this.manager = manager
    }

    constructor(stream: OutputStream, kind: Int) {
        idToken = null
        this.stream = stream
    }

    /** The manager's current keyset handle. */
    @Synchronized
    fun s(): Handle = Handle(manager!!.keysetHandle)

    /** A keyset handle: q0() its public keys, m0(writer) writes it without secrets, i0(config, class) a primitive. */
    class Handle(val real: KeysetHandle) {
        fun q0(): Handle = Handle(real.publicKeysetHandle)

        fun m0(writer: c4_2) {
            real.writeNoSecret(BinaryKeysetWriter.withOutputStream(writer.stream!!))
        }

        fun i0(configuration: com.google.crypto.tink.Configuration, primitive: Class<*>): Any =
            if (primitive == X1_2::class.java) X1_2(real.getPrimitive(configuration, HybridDecrypt::class.java))
            else real.getPrimitive(configuration, primitive)
    }
}
