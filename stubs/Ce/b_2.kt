// Stand-in for a material-icons getter under its shrunk name (Ce.b_2.n = Icons.Filled.CheckCircle),
// as the icon type of compiled-form code.
// Stand-in for Material Components' MaterialAttributes (R8 short name Ce.b_2): I resolve (null when
// the theme lacks the attribute), M resolveTypedValueOrThrow; hands on to the real class.
// f hands a content-capture manager its translation responses, which it keeps by virtual view id.
package Ce

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import com.google.android.material.resources.MaterialAttributes

object b_2 {
    @JvmStatic
    fun n(): D1.f_2 = D1.f_2(Icons.Filled.CheckCircle)

    @JvmStatic
    fun I(context: Context, attributeResId: Int): TypedValue? = MaterialAttributes.resolve(context, attributeResId)

    @JvmStatic
    fun M(componentName: String, attributeResId: Int, context: Context): TypedValue =
        MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, componentName)

    @JvmStatic
    fun f(manager: s1.d_2, responses: android.util.LongSparseArray<Any?>) {
        for (i in 0 until responses.size()) manager.translations.put(responses.keyAt(i), responses.valueAt(i))
    }
}
