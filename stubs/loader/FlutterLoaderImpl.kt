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

    /** Where the app's Dart code and assets are (FlutterApplicationInfo, defaults). */
    @JvmField
    var applicationInfo = app.core.SharedResources(null, null, null)

    fun findAppBundlePath(): String = applicationInfo.context as String
}
