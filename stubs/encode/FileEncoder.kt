// Stand-in for Glide's ResourceEncoder under an invented name.
package encode

import java.io.File

interface FileEncoder<T> {
    fun encode(data: T, file: File, options: Options): Boolean
    fun getStrategy(options: Options): Int
}
