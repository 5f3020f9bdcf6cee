// Stand-in for Firestore's FirebaseFirestore (firebase-firestore is not served here); member names are R8's.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import providers.ClientProvider

/** A Firestore instance of [appName]: its client provider [k]; a() enables the network, j() terminates, l() waits for pending writes. */
class FirebaseFirestore(val appName: String) {
    @JvmField
    val k = ClientProvider()

    var networkEnabled = false
        private set

    fun a(): Task<Void?> {
        k.ensureClient()
        networkEnabled = true
        return Tasks.forResult(null)
    }

    fun j(): Task<Void?> {
        k.terminate()
        return Tasks.forResult(null)
    }

    fun l(): Task<Void?> {
        k.ensureClient()
        return (k.client as clientcore.ClientCore).queue.enqueue(clientcore.ClientTask(k.client as clientcore.ClientCore, 0))
    }
}
