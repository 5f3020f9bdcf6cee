// Stand-in for Tink's BinaryKeysetReader under an invented name.
package primitives

import java.io.InputStream

class KeysetSource(@JvmField val stream: InputStream)
