// Stand-in for the camera plugin's resolution strategy under an invented name.
package selector

import android.util.Size

/** The bound size and what to do when no size matches it. */
class SizeStrategy(val boundSize: Size?, val fallbackRule: Int)
