// Access to Compose UI's materializeModifier, which the library publishes for compiled code only,
// for q1.a_2.
package q1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class UiAccess {
    private UiAccess() {}

    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
