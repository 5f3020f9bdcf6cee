// Stand-in for DataTransport's TransportBackendDiscovery service (datatransport is not on the class path):
// its manifest metadata lists the backends.
package com.google.android.datatransport.runtime.backends

import android.app.Service
import android.content.Intent
import android.os.IBinder

class TransportBackendDiscovery : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
