// Stand-in for Glide's resource loader in R8's short form: loads resource ids of a context, either
// opening them itself (with an opener) or through another loader.
package Q6

import android.content.Context

class b_2 private constructor(val context: Context, val opener: f_2?, val loader: r_2?) : r_2 {
    constructor(context: Context, opener: f_2) : this(context, opener, null)
    constructor(context: Context, loader: r_2) : this(context, null, loader)
}
