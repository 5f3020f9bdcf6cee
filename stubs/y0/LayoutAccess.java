// Access to foundation-layout's scope objects and cached box policy, which the library publishes for
// compiled code only, for the y0 stand-ins.
package y0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

final class LayoutAccess {
    private LayoutAccess() {}

    static final BoxScope box = BoxScopeInstance.INSTANCE;
    static final RowScope row = RowScopeInstance.INSTANCE;
    static final ColumnScope column = ColumnScopeInstance.INSTANCE;

    static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
