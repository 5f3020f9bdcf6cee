// Access to Compose UI's materializeModifier, which the library publishes for compiled code only,
// for composeinternal's compiled-form entry points.
package composeinternal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class ModifierAccess {
    private ModifierAccess() {}

    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
