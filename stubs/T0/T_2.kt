// Stand-in for a compiled-form modifier factory of Compose foundation's text field (R8 short name T0.T_2;
// library internals): the platform magnifier at the centre its provider gives, reporting its size.
package T0

import androidx.compose.foundation.magnifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize

class T_2(private val center: Function0<Any?>, private val onSize: Function1<Any?, Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        q1.q_2.of(Modifier.magnifier(sourceCenter = { center.invoke() as Offset }, onSizeChanged = { size: DpSize -> onSize.invoke(size) }))
}
