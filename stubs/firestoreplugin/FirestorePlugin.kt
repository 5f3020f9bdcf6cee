// Stand-in for the cloud_firestore plugin under an invented name: its instances by app.
package firestoreplugin

import com.google.firebase.firestore.FirebaseFirestore

class FirestorePlugin {
    var resetCount = 0
        private set

    fun reset() {
        resetCount++
    }

    companion object {
        @JvmField
        val instances = HashMap<FirebaseFirestore, FirestoreEntry>()

        /** The instance of the request's app, made and registered on first use. */
        @JvmStatic
        fun getFirestore(request: FirestoreRequest): FirebaseFirestore = synchronized(instances) {
            instances.keys.firstOrNull { it.appName == request.appName }
                ?: FirebaseFirestore(request.appName).also { instances[it] = FirestoreEntry(null) }
        }
    }
}
