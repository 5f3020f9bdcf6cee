// Stand-in for Compose UI's ComposeUiNode.Companion (R8 short name Q1.g_2): the real node constructor
// (b) and setters for modifier (d), composition locals (e), measure policy (f) and composite key hash (g).
package Q1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    private g_2() {}

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Object> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Object> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Object> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Object> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
}
