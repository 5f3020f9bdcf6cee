// Stand-in for Coil's ViewTarget under an invented name.
package target

import android.view.View

open class ViewLoadTarget(@JvmField val view: View)
