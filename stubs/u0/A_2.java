// Stand-in for foundation's Android BringIntoViewSpec file class (R8 short name u0.A_2): b is the real
// pivot spec used on TV devices.
package u0;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;

public final class A_2 {
    private A_2() {}

    public static final BringIntoViewSpec b = BringIntoViewSpec_androidKt.getPivotBringIntoViewSpec();
}
