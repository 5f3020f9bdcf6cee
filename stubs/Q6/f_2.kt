// Stand-in for Glide's DirectResourceLoader.ResourceOpener (package-private in Glide) in R8's short
// form: `a` the data class, `c` closes what `d` opened for a resource id.
package Q6

import android.content.res.Resources

interface f_2 {
    fun a(): Class<*>
    fun c(variousTypeStream: Any)
    fun d(resourceId: Int, theme: Resources.Theme?, res: Resources): Any
}
