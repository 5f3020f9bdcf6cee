// Stand-in for Glide's DefaultOnHeaderDecodedListener under an invented name: decodes at the requested size.
package decode

import android.graphics.ImageDecoder
import encode.Options

class HeaderListener(val width: Int, val height: Int, val options: Options) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        if (width > 0 && height > 0) decoder.setTargetSize(width, height)
    }
}
