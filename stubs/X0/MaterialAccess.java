// Access to material3's composition locals for typography and colour scheme, which the library keeps
// internal to its own code, for the X0 stand-ins.
package X0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

final class MaterialAccess {
    private MaterialAccess() {}

    static ProvidableCompositionLocal<Typography> typography() {
        return TypographyKt.getLocalTypography();
    }

    static ProvidableCompositionLocal<ColorScheme> colorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}
