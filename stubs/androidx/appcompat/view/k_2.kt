// Stand-in for Flutter's DartExecutor under its R8 name (androidx.appcompat.view.k_2): the
// executor as a BinaryMessenger, handing every call on to the stand-in DartExecutor's messenger.
package androidx.appcompat.view

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger

class k_2(@JvmField val executor: DartExecutor) : BinaryMessenger by executor.binaryMessenger {
    /** The executor's messenger as the code holds it. */
    @JvmField
    val f = messengers.Messenger(this)

    /** The Dart callbacks asked to run (executeDartCallback); no Dart VM runs here, so they are kept. */
    val dartCallbacks = ArrayList<Any?>()

    fun b(callback: Any?) {
        dartCallbacks.add(callback)
    }
}
