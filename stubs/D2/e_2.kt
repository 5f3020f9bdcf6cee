// Stand-in for Compose short names merged by R8 into one class (D2.e_2): `d` is foundation's LazyColumn
// (the list content receives its LazyListScope as an A0.B_2), `X` a whole number of sp as compiled
// code packs a TextUnit, `S` the material-icons getter Icons.Filled.Memory.
// Stand-in for Compose's unit helpers under their shrunk name (R8 D2.e_2): `b` packs a CornerRadius
// (x bits << 32 | y bits) of one radius, `f0` packs a TextUnit of the given unit type; `m` is
// kotlinx.serialization's buildSerialDescriptor with no builder block.
package D2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Memory
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e_2 {
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
     * userScrollEnabled, content); [defaults] is the mask of the real parameter list, which also has
     * reverseLayout (bit 3, always at its default here).
     */
    @JvmStatic
    fun d(
        modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: a1.k_2, changed: Int, defaults: Int,
    ) {
        a1.composing(composer) {
            LazyColumn(
                if (defaults and 1 == 0 && modifier != null) q1.q_2.real(modifier) else Modifier,
                if (defaults and 2 == 0 && state != null) state as LazyListState else rememberLazyListState(),
                if (defaults and 4 == 0 && contentPadding != null) contentPadding as PaddingValues else PaddingValues(0.dp),
                false,
                if (defaults and 16 == 0 && verticalArrangement != null) verticalArrangement as Arrangement.Vertical else Arrangement.Top,
                if (defaults and 32 == 0 && horizontalAlignment != null) horizontalAlignment as Alignment.Horizontal else Alignment.Start,
                if (defaults and 64 == 0 && flingBehavior != null) flingBehavior as FlingBehavior else ScrollableDefaults.flingBehavior(),
                defaults and 128 != 0 || userScrollEnabled,
            ) { content.invoke(A0.B_2(this)) }
        }
    }

    /** WorkManager's Data.fromByteArray. */
    @JvmStatic
    fun H(bytes: ByteArray): androidx.work.Data = androidx.work.Data.fromByteArray(bytes)

    @JvmStatic
    fun X(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun S(): D1.f_2 = D1.f_2(Icons.Filled.Memory)

    @JvmStatic
    fun b(radius: Float): Long = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun f0(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    fun m(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)
}
