// Stand-in for Material Components' MaterialAttributes (R8 short name Ce.b_2): I resolve (null when
// the theme lacks the attribute), M resolveTypedValueOrThrow; hands on to the real class.
package Ce

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

object b_2 {
    @JvmStatic
    fun I(context: Context, attributeResId: Int): TypedValue? = MaterialAttributes.resolve(context, attributeResId)

    @JvmStatic
    fun M(componentName: String, attributeResId: Int, context: Context): TypedValue =
        MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, componentName)
}
