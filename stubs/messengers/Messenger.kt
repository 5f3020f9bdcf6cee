// Stand-in for a Flutter BinaryMessenger holder under an invented name.
package messengers

import io.flutter.plugin.common.BinaryMessenger

class Messenger(@JvmField val messenger: BinaryMessenger)
