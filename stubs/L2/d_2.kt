// Stand-in for androidx.core's FontRequest (R8 short name L2.d_2): hands on to the real request.
package L2

import androidx.core.provider.FontRequest

class d_2(authority: String, packageName: String, query: String, certificates: List<List<ByteArray>>, unused: Any?, unused2: Any?) {
    @JvmField val real = FontRequest(authority, packageName, query, certificates)
}
