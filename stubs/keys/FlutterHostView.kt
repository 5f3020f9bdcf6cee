// Stand-in for Flutter's FlutterView under an invented name: the host view with its messenger and
// text input plugin.
package keys

import android.content.Context
import android.widget.FrameLayout
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.editing.TextInputPlugin

open class FlutterHostView(
    context: Context,
    @JvmField val binaryMessenger: BinaryMessenger,
    @JvmField val textInput: TextInputPlugin,
) : FrameLayout(context), KeyboardViewDelegate
