// Stand-in for connectivity_plus's capability conversion (a Flutter plugin's Android code, which no
// registry serves): network capabilities become the plugin's connectivity names.
package app.capabilities

import android.net.NetworkCapabilities

object CapabilityConverter {
    @JvmStatic
    fun convert(capabilities: NetworkCapabilities?): List<String> {
        val types = ArrayList<String>()
        if (capabilities == null ||
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ) {
            types.add("none")
            return types
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
        ) {
            types.add("wifi")
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet")
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn")
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile")
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth")
        }
        if (types.isEmpty()) {
            types.add("other")
        }
        return types
    }
}
