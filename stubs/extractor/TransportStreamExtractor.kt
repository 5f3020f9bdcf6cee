// Stand-in for Media3's TsExtractor (its payload readers by PID) under an invented name.
package extractor

import android.util.SparseArray

class TransportStreamExtractor(val mode: Int) {
    val readers = SparseArray<Any>()
    var remainingPmts = 0
}
