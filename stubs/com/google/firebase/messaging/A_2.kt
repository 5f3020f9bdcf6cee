// Stand-in for a reference cleaner in Firebase Messaging's bundled code (R8 short name; firebase-messaging
// is not on the class path): the queue the references arrive on; r(ref) runs a reference's cleanup.
package com.google.firebase.messaging

import app.support.CleanupReference
import java.lang.ref.ReferenceQueue

class A_2 {
    /** The transcoder's status (merged under this name): the per-track sinks and active tracks. */
    @JvmField var c: Any? = null
    @JvmField var e: Any? = null

    @JvmField val d: ReferenceQueue<Any> = ReferenceQueue()

    fun r(ref: CleanupReference) {
        ref.cleanup.run()
    }
}
