// Access to foundation's Android edge-effect overscroll, which the library keeps internal to its
// Kotlin module, for s0.u_2.
package s0;

import android.content.Context;
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollEffect;

final class OverscrollAccess {
    private OverscrollAccess() {}

    static OverscrollEffect edgeEffect(Context context, OverscrollConfiguration configuration) {
        return new AndroidEdgeEffectOverscrollEffect(context, configuration);
    }
}
