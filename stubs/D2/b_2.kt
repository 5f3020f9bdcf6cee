// Stand-in for androidx.core's BundleCompat API 33 helpers (R8 short name D2.b_2): hands on to BundleCompat.
package D2

import android.os.Bundle
import androidx.core.os.BundleCompat

object b_2 {
    @JvmStatic
    fun b(bundle: Bundle, key: String?, clazz: Class<*>): Any? = BundleCompat.getParcelable(bundle, key, clazz)

    @JvmStatic
    fun c(bundle: Bundle, key: String?, clazz: Class<*>): ArrayList<*>? = BundleCompat.getParcelableArrayList(bundle, key, clazz)
}
