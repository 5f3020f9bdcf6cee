// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener (R8 short name; not served here).
package com.google.android.gms.common.api

interface k_2 {
    fun onConnectionFailed(result: com.google.android.gms.common.ConnectionResult)
}
