// Stand-in for Flutter's FlutterLoader under an invented name: its init state, JNI and executor.
package loader

import io.flutter.embedding.engine.FlutterJNI
import java.util.concurrent.ExecutorService

class FlutterLoaderImpl {
    @JvmField
    var initialized = false

    @JvmField
    var initStarted = false

    @JvmField
    var flutterJni: FlutterJNI? = null

    @JvmField
    var executor: ExecutorService? = null
}
