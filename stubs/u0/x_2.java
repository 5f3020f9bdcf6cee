// Stand-in for foundation's BringIntoViewSpec companion (R8 short name u0.x_2): c is the real default
// spec, which the library publishes for its own module only.
package u0;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class x_2 {
    private x_2() {}

    public static final BringIntoViewSpec c = BringIntoViewSpec.Companion.getDefaultBringIntoViewSpec$foundation_release();
}
