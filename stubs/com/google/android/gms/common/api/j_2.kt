// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (R8 short name; not served here).
package com.google.android.gms.common.api

interface j_2 {
    fun onConnected(connectionHint: android.os.Bundle?)

    fun onConnectionSuspended(cause: Int)
}
