// Stand-in for Media3's MediaCodecAdapter.Factory under an invented name.
package mediacodec

import codec.AsyncCodecAdapter
import shared.FieldBag

interface CodecAdapterFactory {
    @Throws(java.io.IOException::class)
    fun createAdapter(configuration: FieldBag): AsyncCodecAdapter
}
