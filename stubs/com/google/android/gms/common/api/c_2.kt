// Stand-in for Play services' Api.Client (R8 short name; not served here): a client that connects and disconnects.
package com.google.android.gms.common.api

interface c_2 {
    fun connect()

    fun disconnect()

    fun isConnected(): Boolean
}
