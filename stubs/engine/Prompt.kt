// Stand-in for a background FlutterEngine under an invented name: a Flutter stand-in engine whose DartExecutor
// is seen through its R8 name.
package engine

import android.content.Context
import androidx.appcompat.view.k_2
import io.flutter.embedding.engine.FlutterEngine

class Prompt(context: Context, automaticallyRegisterPlugins: Boolean) {
    @JvmField
    val engine = FlutterEngine(context)

    @JvmField
    val dartExecutor = k_2(engine.dartExecutor)
}
