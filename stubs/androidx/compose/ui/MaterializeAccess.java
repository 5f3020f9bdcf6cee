// Access to Compose UI's materializeModifier, which the library publishes for compiled code only,
// for materializeModifier(composer, modifier).
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

final class MaterializeAccess {
    private MaterializeAccess() {}

    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
