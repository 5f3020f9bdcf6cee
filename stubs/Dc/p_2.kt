// Stand-in for the camera_android_camerax pigeon codecs (plugin code under an invented name): [kind]
// says which generated codec it is. Messages travel as Java values in the Flutter stand-in.
package Dc

import io.flutter.plugin.common.MessageCodec

class p_2(@JvmField val kind: Int) : MessageCodec<Any?>
