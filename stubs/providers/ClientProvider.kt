// Stand-in for Firestore's FirestoreClientProvider under an invented name.
package providers

import clientcore.ClientCore

/** Makes the Firestore client on first use ([client]). */
class ClientProvider {
    @JvmField
    var client: Any? = null

    @Synchronized
    fun ensureClient() {
        if (client == null) client = ClientCore()
    }

    @Synchronized
    fun terminate() {
        ensureClient()
        (client as ClientCore).terminated = true
    }
}
