// Stand-in for Firestore's client operations (kind 1 disables the network, 2 clears persistence) under an invented name.
package clientcore

class ClientTask(@JvmField val client: ClientCore, @JvmField val kind: Int) : Runnable {
    override fun run() {
        client.verifyNotTerminated()
    }
}
